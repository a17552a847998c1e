/*
 * Checks the wire value, 0 or 1, and the display name of each of the two transmission modes.
 */
package velviTia;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class IEC101DataLinkTransmissionModeTest {

    @Test
    public void givesWireValuesAndBundleNames() {
        assertEquals(0, IEC101DataLinkTransmissionMode.UNBALANCED.toBinary());
        assertEquals(1, IEC101DataLinkTransmissionMode.BALANCED.toBinary());
        assertEquals("Unbalanced", IEC101DataLinkTransmissionMode.UNBALANCED.toString());
        assertEquals("Balanced", IEC101DataLinkTransmissionMode.BALANCED.toString());
    }
}
