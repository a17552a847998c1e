/*
 * Two data link transmission modes, each encoded as its declaration position and shown through a
 * label from the shared resource bundle.
 */
package velviTia;

import velviTia.resources.ABundleLocator;

import java.util.ResourceBundle;

public enum IEC101DataLinkTransmissionMode {

    UNBALANCED, BALANCED;

    /**
     * UNBALANCED gives 0, BALANCED 1; reordering the constants changes these codes.
     */
    public int toBinary() {
        return this.ordinal();
    }

    @Override
    public String toString() {
        ResourceBundle bundle_101_104 = ABundleLocator.getResourceBundle();

        switch (this) {
            case UNBALANCED:
                return bundle_101_104.getString("TXMODE_UNBALANCED");
            case BALANCED:
                return bundle_101_104.getString("TXMODE_BALANCED");
        }

        // This should never happen
        return name();
    }
}
