package velviTia;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Scroll pane holding one table of data points or commands, with the columns Name, Type and
 * Address and one row per row information.
 */
public class IEC101TableManager extends JScrollPane {

    private static final String[] COLUMN_NAMES = {"Name", "Type", "Address"};

    private final JTable table = new JTable();

    /**
     * The list shown, kept as given, so that moves are seen in the caller's list.
     */
    private ArrayList<IEC101TableRowInformation> rowInformationList = new ArrayList<>();

    private final AbstractTableModel tableModel = new AbstractTableModel() {

        @Override
        public int getRowCount() {
            return IEC101TableManager.this.rowInformationList.size();
        }

        @Override
        public int getColumnCount() {
            return COLUMN_NAMES.length;
        }

        @Override
        public String getColumnName(int column) {
            return COLUMN_NAMES[column];
        }

        @Override
        public Object getValueAt(int row, int column) {
            IEC101TableRowInformation rowInformation = IEC101TableManager.this.rowInformationList.get(row);

            switch (column) {
                case 0:
                    return rowInformation.getName();
                case 1:
                    return rowInformation.getType();
                default:
                    return rowInformation.getAddress();
            }
        }
    };

    public IEC101TableManager() {
        this.setViewportView(this.table);
    }

    public JTable getTable() {
        return this.table;
    }

    /**
     * Gives the table its columns. Data and commands tables of either model are set up alike.
     */
    public void initialise(IEC101MainModel mainModel, boolean ofData) {
        this.table.setModel(this.tableModel);
    }

    /**
     * Shows exactly these rows, in this order. The selection is cleared.
     */
    public void setTableValues(ArrayList<IEC101TableRowInformation> rowInformationList) {
        this.rowInformationList = rowInformationList;
        this.tableModel.fireTableDataChanged();
    }

    /**
     * The row informations of the selected rows, top to bottom.
     */
    public ArrayList<IEC101TableRowInformation> getSelectedRows() {
        ArrayList<IEC101TableRowInformation> selectedRows = new ArrayList<>();

        for (int row : this.table.getSelectedRows()) {
            selectedRows.add(this.rowInformationList.get(row));
        }
        return selectedRows;
    }

    /**
     * Moves every selected row one place up (true) or down (false), unless one of them is already
     * first (up) or last (down). The moved rows stay selected. Only rows are repainted, because
     * fireTableDataChanged() would clear the selection, and with it the panel's buttons.
     */
    public void moveUpDown(boolean up) {
        int[] selected = this.table.getSelectedRows();

        if (selected.length == 0 || (up ? selected[0] == 0 : selected[selected.length - 1] == this.rowInformationList.size() - 1)) {
            return;
        }
        int step = up ? -1 : 1;
        ListSelectionModel selectionModel = this.table.getSelectionModel();

        selectionModel.clearSelection();
        // Up goes top to bottom and down bottom to top, so each selected row swaps with an
        // unselected one.
        for (int i = 0; i < selected.length; i++) {
            int row = selected[up ? i : selected.length - 1 - i];

            Collections.swap(this.rowInformationList, row, row + step);
            selectionModel.addSelectionInterval(row + step, row + step);
        }
        this.tableModel.fireTableRowsUpdated(0, this.rowInformationList.size() - 1);
    }
}
