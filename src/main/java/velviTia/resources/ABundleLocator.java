package velviTia.resources;

import java.util.ResourceBundle;

/**
 * Finds the module bundle of the IEC 60870-5-101/104 texts, such as the transmission mode names.
 */
public class ABundleLocator {

    /**
     * The bundle is Bundle_101_104.properties in this package, for the default locale.
     */
    public static ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("velviTia.resources.Bundle_101_104");
    }
}
