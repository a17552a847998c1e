import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import velviTia.IEC101DataContainerPanel;
import velviTia.IEC101DataLinkTransmissionMode;
import velviTia.IEC101MainModel;
import velviTia.IEC101TableRowInformation;

/**
 * Does the host program's part: shows the panel for a client model, or for a server model when
 * the argument server is given, with a few rows in both tables, below a transmission mode choice.
 */
public class IEC101DataContainerPanelExample {

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            IEC101MainModel mainModel = new IEC101MainModel(args.length > 0 && args[0].equals("server"));
            IEC101DataContainerPanel panel = new IEC101DataContainerPanel(mainModel);

            ArrayList<IEC101TableRowInformation> data = new ArrayList<>(List.of(
                    new IEC101TableRowInformation("Breaker 1 position", "M_DP_NA_1", 1001),
                    new IEC101TableRowInformation("Feeder 1 current", "M_ME_NB_1", 2001),
                    new IEC101TableRowInformation("Protection trip", "M_SP_NA_1", 3001)));
            ArrayList<IEC101TableRowInformation> commands = new ArrayList<>(List.of(
                    new IEC101TableRowInformation("Breaker 1 open/close", "C_DC_NA_1", 5001),
                    new IEC101TableRowInformation("Reset alarms", "C_SC_NA_1", 5002)));
            panel.setTableValues(data, commands);

            JFrame frame = new JFrame("IEC 101 data container panel");
            frame.add(new JComboBox<>(IEC101DataLinkTransmissionMode.values()), BorderLayout.NORTH);
            frame.add(panel, BorderLayout.CENTER);
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            frame.pack();
            frame.setVisible(true);
        });
    }
}
