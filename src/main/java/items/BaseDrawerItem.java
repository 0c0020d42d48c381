package items;

import model.ClickedItem;

/**
 * One entry of the drawer: a name and an identifier, -1 until one is given.
 */
public class BaseDrawerItem implements ClickedItem {
    public long identifier = -1;
    public boolean selectable = true;
    public String name;

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    public void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
