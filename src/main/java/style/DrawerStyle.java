package style;

/**
 * Look of the drawer; the screens keep the default one.
 */
public class DrawerStyle {
}
