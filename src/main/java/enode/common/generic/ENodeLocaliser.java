package enode.common.generic;

import java.util.ResourceBundle;

/**
 * Finds the bundle of the texts shared by the program's panels, such as captions of labels and
 * buttons.
 */
public class ENodeLocaliser {

    /**
     * The bundle is InterfaceBundle.properties in this package, for the default locale.
     */
    public static ResourceBundle getInterfaceBundle() {
        return ResourceBundle.getBundle("enode.common.generic.InterfaceBundle");
    }
}
