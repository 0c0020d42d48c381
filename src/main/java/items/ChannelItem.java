package items;

/**
 * A channel entry of the drawer, shown by its name alone.
 */
public class ChannelItem extends BaseDrawerItem {
}
