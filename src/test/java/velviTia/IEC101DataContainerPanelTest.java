/*
 * Checks the data container panel from the outside, through its getters: Add captions for client
 * and server models, starting button states, filling both tables, selection across the two tables,
 * and the move buttons. Each test builds a new panel, mostly through filledPanel. Tests drive
 * selection in one of two ways: userSelects wraps changes in adjusting events, as a mouse press
 * does, while JTable.changeSelection sends non-adjusting events, as the keyboard does.
 * assertEnabled checks buttons in groups of four per table.
 */
package velviTia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;

import org.junit.Test;

public class IEC101DataContainerPanelTest {

    /**
     * The row class does not override equals, so list assertions compare these same objects by
     * identity.
     */
    private final IEC101TableRowInformation a = new IEC101TableRowInformation("A", "M_SP_NA_1", 1);
    private final IEC101TableRowInformation b = new IEC101TableRowInformation("B", "M_DP_NA_1", 2);
    private final IEC101TableRowInformation c = new IEC101TableRowInformation("C", "M_ME_NB_1", 3);
    private final IEC101TableRowInformation d = new IEC101TableRowInformation("D", "C_SC_NA_1", 4);

    /**
     * Always a client model. The lists are handed over as given, so a test can see moves happen in
     * its own list.
     */
    private IEC101DataContainerPanel filledPanel(ArrayList<IEC101TableRowInformation> data, ArrayList<IEC101TableRowInformation> commands) {
        IEC101DataContainerPanel panel = new IEC101DataContainerPanel(new IEC101MainModel(false));
        panel.setTableValues(data, commands);
        return panel;
    }

    /**
     * Selects rows as a mouse press does, with adjusting events.
     */
    private void userSelects(JTable table, int... rows) {
        ListSelectionModel selectionModel = table.getSelectionModel();
        // Turning adjusting on first makes the clear and the additions arrive as adjusting events.
        // Turning it off at the end sends the final non-adjusting event.
        selectionModel.setValueIsAdjusting(true);
        selectionModel.clearSelection();
        for (int row : rows) {
            selectionModel.addSelectionInterval(row, row);
        }
        selectionModel.setValueIsAdjusting(false);
    }

    private static void assertEnabled(boolean enabled, JButton... buttons) {
        for (JButton button : buttons) {
            // The caption is the failure message, so a failed check names the button.
            assertEquals(button.getText(), enabled, button.isEnabled());
        }
    }

    @Test
    public void captionsAndStartingStateForClientAndServer() {
        IEC101DataContainerPanel client = new IEC101DataContainerPanel(new IEC101MainModel(false));
        IEC101DataContainerPanel server = new IEC101DataContainerPanel(new IEC101MainModel(true));

        // Only the Add captions differ between client and server, so the other captions are
        // checked on the client.
        assertEquals("+ Add", client.getjButtonDataAdd().getText());
        assertEquals("+ Add", client.getjButtonCommandsAdd().getText());
        assertEquals("+ Add Reference(s)", server.getjButtonDataAdd().getText());
        assertEquals("+ Add Reference(s)", server.getjButtonCommandsAdd().getText());
        assertEquals("- Delete", client.getjButtonCommandsDelete().getText());
        assertEquals("Modify Selected Points", client.getjButtonDataModify().getText());
        assertEquals("Move Up", client.getjButtonCommandsMoveUp().getText());
        assertEquals("Move Down", client.getjButtonDataMoveDown().getText());
        assertFalse(client.getTableManagerData().getTable().getTableHeader().getReorderingAllowed());
        assertFalse(client.getTableManagerCommands().getTable().getTableHeader().getReorderingAllowed());
        // With no rows and no selection, every Delete, Modify and Move button starts disabled.
        assertEnabled(false, client.getjButtonDataDelete(), client.getjButtonDataModify(), client.getjButtonDataMoveUp(),
                client.getjButtonDataMoveDown(), client.getjButtonCommandsDelete(), client.getjButtonCommandsModify(),
                client.getjButtonCommandsMoveUp(), client.getjButtonCommandsMoveDown());
    }

    @Test
    public void fillsBothTablesAndReturnsTheSelectedRowsOfEach() {
        IEC101DataContainerPanel panel = this.filledPanel(new ArrayList<>(List.of(this.a, this.b, this.c)), new ArrayList<>(List.of(this.d)));
        JTable data = panel.getTableManagerData().getTable();
        JTable commands = panel.getTableManagerCommands().getTable();

        assertEquals(3, data.getRowCount());
        assertEquals("C", data.getValueAt(2, 0));
        assertEquals("M_DP_NA_1", data.getValueAt(1, 1));
        // The address comes back boxed, so it equals the Integer 1.
        assertEquals(1, data.getValueAt(0, 2));
        assertEquals(1, commands.getRowCount());
        assertEquals("D", commands.getValueAt(0, 0));

        // Rows 0 and 2 are added to the selection directly, without the adjusting wrapper.
        // getSelectedRows(true) reads the data table and false the commands table.
        data.getSelectionModel().addSelectionInterval(0, 0);
        data.getSelectionModel().addSelectionInterval(2, 2);
        assertEquals(List.of(this.a, this.c), panel.getSelectedRows(true));
        assertEquals(List.of(), panel.getSelectedRows(false));
        commands.getSelectionModel().addSelectionInterval(0, 0);
        assertEquals(List.of(this.d), panel.getSelectedRows(false));
    }

    @Test
    public void userSelectionClearsTheOtherTableAndEnablesOnlyItsOwnButtons() {
        IEC101DataContainerPanel panel = this.filledPanel(new ArrayList<>(List.of(this.a, this.b)), new ArrayList<>(List.of(this.c, this.d)));

        this.userSelects(panel.getTableManagerData().getTable(), 1);
        // Selecting data row 1 enables all four data buttons and leaves the commands buttons off.
        assertEnabled(true, panel.getjButtonDataDelete(), panel.getjButtonDataModify(), panel.getjButtonDataMoveUp(), panel.getjButtonDataMoveDown());
        assertEnabled(false, panel.getjButtonCommandsDelete(), panel.getjButtonCommandsModify(), panel.getjButtonCommandsMoveUp(), panel.getjButtonCommandsMoveDown());

        this.userSelects(panel.getTableManagerCommands().getTable(), 0);
        // A user selection in the commands table cleared the data table's selection.
        assertEquals(List.of(), panel.getSelectedRows(true));
        assertEquals(List.of(this.c), panel.getSelectedRows(false));
        assertEnabled(false, panel.getjButtonDataDelete(), panel.getjButtonDataModify(), panel.getjButtonDataMoveUp(), panel.getjButtonDataMoveDown());
        assertEnabled(true, panel.getjButtonCommandsDelete(), panel.getjButtonCommandsModify(), panel.getjButtonCommandsMoveUp(), panel.getjButtonCommandsMoveDown());

        // Reloading the data table keeps the commands selection.
        panel.setData(new ArrayList<>(List.of(this.a, this.b)));
        // setData reloads only the data table, so the commands selection survives.
        assertEquals(List.of(this.c), panel.getSelectedRows(false));

        // The keyboard selects, and Ctrl+Space deselects, with non-adjusting events only.
        JTable data = panel.getTableManagerData().getTable();
        // With toggle and extend both false, row 0 alone is selected, as an arrow key does. This
        // also clears the commands selection and swaps which buttons are enabled.
        data.changeSelection(0, 0, false, false);
        assertEquals(List.of(), panel.getSelectedRows(false));
        assertEnabled(true, panel.getjButtonDataDelete(), panel.getjButtonDataModify(), panel.getjButtonDataMoveUp(), panel.getjButtonDataMoveDown());
        assertEnabled(false, panel.getjButtonCommandsDelete(), panel.getjButtonCommandsModify(), panel.getjButtonCommandsMoveUp(), panel.getjButtonCommandsMoveDown());
        // Toggle on a selected cell deselects it, as Ctrl+Space does. The data table is left
        // empty, so its buttons turn off.
        data.changeSelection(0, 0, true, false);
        assertEnabled(false, panel.getjButtonDataDelete(), panel.getjButtonDataModify(), panel.getjButtonDataMoveUp(), panel.getjButtonDataMoveDown());
    }

    @Test
    public void moveButtonsMoveTheSelectedRowsAndKeepThemSelected() {
        ArrayList<IEC101TableRowInformation> data = new ArrayList<>(List.of(this.a, this.b, this.c, this.d));
        IEC101DataContainerPanel panel = this.filledPanel(data, new ArrayList<>());
        JTable table = panel.getTableManagerData().getTable();

        this.userSelects(table, 1, 2);
        // Rows 1 and 2 move down bottom to top. C swaps with D to give A, B, D, C, then B swaps
        // with D to give A, D, B, C, in the caller's own list.
        panel.getjButtonDataMoveDown().doClick();
        assertEquals(List.of(this.a, this.d, this.b, this.c), data);
        assertEquals("D", table.getValueAt(1, 0));
        // The selection follows B and C to rows 2 and 3, and the buttons stay enabled.
        assertEquals(List.of(this.b, this.c), panel.getSelectedRows(true));
        assertEnabled(true, panel.getjButtonDataDelete(), panel.getjButtonDataModify(), panel.getjButtonDataMoveUp(), panel.getjButtonDataMoveDown());

        // The last row is selected now, so Move Down moves nothing.
        panel.getjButtonDataMoveDown().doClick();
        // C is last, so the whole move is skipped.
        assertEquals(List.of(this.a, this.d, this.b, this.c), data);
        panel.getjButtonDataMoveUp().doClick();
        // Moving up from rows 2 and 3 restores the order, and B and C end up selected at rows 1
        // and 2.
        assertEquals(List.of(this.a, this.b, this.c, this.d), data);
        assertEquals(List.of(this.b, this.c), panel.getSelectedRows(true));

        // With the first row selected Move Up moves nothing.
        this.userSelects(table, 0, 2);
        panel.getjButtonDataMoveUp().doClick();
        // Row 0 is selected, so nothing moves, not even C at row 2, and the selection is kept.
        assertEquals(List.of(this.a, this.b, this.c, this.d), data);
        assertEquals(List.of(this.a, this.c), panel.getSelectedRows(true));
    }
}
