/*
 * Builds a Swing panel with two tables, data points above and commands below, each held by an
 * IEC101TableManager and followed by a row of add, delete, modify and move buttons. The
 * constructor creates and lays out the components, initialises both managers with the shared main
 * model, and wires selection listeners so that selecting in one table clears the other. The move
 * buttons are connected to their managers here. The add, delete and modify buttons get no action
 * from this class and are reached through getters. Callers fill the tables through setTableValues,
 * setData or setCommands, and read selections through getSelectedRows.
 */
package velviTia;

import enode.common.generic.ENodeLocaliser;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JSpinner;
import javax.swing.LayoutStyle;
import javax.swing.event.ListSelectionEvent;

/**
 * Every child component is created in initComponents and only then wired by the constructor, so
 * every field except mainModel is null until initComponents returns.
 */
public class IEC101DataContainerPanel extends javax.swing.JPanel {

    /**
     * Delete, modify and move buttons of each table change their enabled state only in
     * refreshButtonEnabledState; no code in this class ever disables an add button.
     */
    private JButton jButtonCommandsAdd;
    private JButton jButtonCommandsDelete;
    private JButton jButtonCommandsModify;
    private JButton jButtonCommandsMoveDown;
    private JButton jButtonCommandsMoveUp;
    private JButton jButtonDataAdd;
    private JButton jButtonDataDelete;
    private JButton jButtonDataModify;
    private JButton jButtonDataMoveDown;
    private JButton jButtonDataMoveUp;
    private JLabel jLabelCommands;
    private JLabel jLabelData;
    private JLabel jLabelLogicalAddress;
    private JPanel jPanelCommands;
    private JPanel jPanelData;
    private JSeparator jSeparator1;
    private JSpinner jSpinnerLogicalAddress;
    /**
     * Manager of the data table, initialised with true in the constructor and chosen by
     * getSelectedRows(true).
     */
    private IEC101TableManager tableManagerCommands;
    private IEC101TableManager tableManagerData;

    /**
     * Passed to both table managers; its client or server role decides the label text of both add
     * buttons.
     */
    private IEC101MainModel mainModel;

    /**
     * The model must be non-null, since isServer, isClient and both managers' initialise are
     * called on it directly. Components must exist before the managers are initialised and the
     * listeners attached, which fixes the order of the steps below.
     */
    public IEC101DataContainerPanel(final IEC101MainModel mainModel) {
        // Must come first: it assigns every component field that the following lines dereference.
        this.initComponents();

        this.mainModel = mainModel;

        // The boolean marks the data table (true) against the command table (false), the same
        // convention getSelectedRows uses.
        this.tableManagerData.initialise(mainModel, true);
        this.tableManagerCommands.initialise(mainModel, false);

        if (mainModel.isServer()) {
            this.jButtonDataAdd.setText("+ Add Reference(s)");
            this.jButtonCommandsAdd.setText("+ Add Reference(s)");
        }

        // Sets both button rows from whatever selection exists before any listener is attached, so
        // the buttons start out matching the tables.
        this.refreshButtonEnabledState();
        // Selecting in one table clears the other, then recomputes both button rows. Every event
        // is handled, as the keyboard fires only non-adjusting ones. The other table is cleared
        // only while this one holds a selection, so a reload, which empties this table, keeps the
        // other's selection, and the event that clearSelection() fires on the other model never
        // clears this one back.
        this.tableManagerData.getTable().getSelectionModel().addListSelectionListener((ListSelectionEvent l) -> {
            if (!this.tableManagerData.getTable().getSelectionModel().isSelectionEmpty()) {
                this.tableManagerCommands.getTable().getSelectionModel().clearSelection();
            }
            this.refreshButtonEnabledState();
        });
        this.tableManagerCommands.getTable().getSelectionModel().addListSelectionListener((ListSelectionEvent l) -> {
            if (!this.tableManagerCommands.getTable().getSelectionModel().isSelectionEmpty()) {
                this.tableManagerData.getTable().getSelectionModel().clearSelection();
            }
            this.refreshButtonEnabledState();
        });

        // The manager moves its own table's selected rows; the button can only be pressed while
        // that selection is non-empty, because refreshButtonEnabledState disables it otherwise.
        this.getjButtonDataMoveUp().addActionListener((ActionEvent ae) -> {
            this.tableManagerData.moveUpDown(true);
        });

        this.getjButtonDataMoveDown().addActionListener((ActionEvent ae) -> {
            this.tableManagerData.moveUpDown(false);
        });

        this.getjButtonCommandsMoveUp().addActionListener((ActionEvent ae) -> {
            this.tableManagerCommands.moveUpDown(true);
        });

        this.getjButtonCommandsMoveDown().addActionListener((ActionEvent ae) -> {
            this.tableManagerCommands.moveUpDown(false);
        });

        this.localise();
        this.disableTableDrag();
    }

    /**
     * With header dragging off, the on-screen column order always equals the table model's column
     * order.
     */
    private void disableTableDrag() {
        this.tableManagerData.getTable().getTableHeader().setReorderingAllowed(false);
        this.tableManagerCommands.getTable().getTableHeader().setReorderingAllowed(false);
    }

    /**
     * Replaces the English texts set in initComponents with strings from the interface bundle; a
     * missing key makes ResourceBundle.getString throw MissingResourceException, which would abort
     * the constructor.
     */
    private void localise() {
        ResourceBundle interfaceBundle = ENodeLocaliser.getInterfaceBundle();

        this.jLabelData.setText(interfaceBundle.getString("Data"));
        this.jLabelCommands.setText(interfaceBundle.getString("Commands"));

        // A client model gets the DataPointAddReal text, any other model the DataPointAddReference
        // text; the command add button below follows the same rule.
        this.jButtonDataAdd.setText(interfaceBundle.getString((mainModel.isClient()) ? "DataPointAddReal" : "DataPointAddReference"));
        this.jButtonDataDelete.setText(interfaceBundle.getString("DataPointDelete"));
        this.jButtonDataModify.setText(interfaceBundle.getString("DataPointModify"));
        this.jButtonDataMoveUp.setText(interfaceBundle.getString("MoveUp"));
        this.jButtonDataMoveDown.setText(interfaceBundle.getString("MoveDown"));

        this.jButtonCommandsAdd.setText(interfaceBundle.getString((mainModel.isClient()) ? "DataPointAddReal" : "DataPointAddReference"));
        this.jButtonCommandsDelete.setText(interfaceBundle.getString("DataPointDelete"));
        this.jButtonCommandsModify.setText(interfaceBundle.getString("DataPointModify"));
        this.jButtonCommandsMoveUp.setText(interfaceBundle.getString("MoveUp"));
        this.jButtonCommandsMoveDown.setText(interfaceBundle.getString("MoveDown"));
    }

    /**
     * Hands the whole list to the data manager; the commands table is left as it is.
     */
    public void setData(ArrayList<IEC101TableRowInformation> rowInformationList) {
        this.tableManagerData.setTableValues(rowInformationList);
    }

    public void setCommands(ArrayList<IEC101TableRowInformation> rowInformationList) {
        this.tableManagerCommands.setTableValues(rowInformationList);
    }

    /**
     * Each button row follows only its own table. With two rows selected in data and none in
     * commands, the data delete, modify and move buttons turn on and the command ones turn off.
     * The selection lists are fetched afresh on each call, so it can run after any change.
     */
    private void refreshButtonEnabledState() {
        boolean selected = this.getSelectedRows(true).size() > 0;

        this.jButtonDataDelete.setEnabled(selected);
        this.jButtonDataModify.setEnabled(selected);
        this.jButtonDataMoveUp.setEnabled(selected);
        this.jButtonDataMoveDown.setEnabled(selected);

        selected = this.getSelectedRows(false).size() > 0;

        this.jButtonCommandsDelete.setEnabled(selected);
        this.jButtonCommandsModify.setEnabled(selected);
        this.jButtonCommandsMoveUp.setEnabled(selected);
        this.jButtonCommandsMoveDown.setEnabled(selected);
    }

    /**
     * Reloads both tables, data first, then commands.
     */
    public void setTableValues(ArrayList<IEC101TableRowInformation> dataRowInformationList, ArrayList<IEC101TableRowInformation> commandRowInformationList) {
        this.setData(dataRowInformationList);
        this.setCommands(commandRowInformationList);
    }

    /**
     * true reads the data table and false the command table; the list is whatever the manager
     * returns.
     */
    public ArrayList<IEC101TableRowInformation> getSelectedRows(boolean ofData) {
        if (ofData) {
            return (this.tableManagerData.getSelectedRows());
        } else {
            return (this.tableManagerCommands.getSelectedRows());
        }
    }

    public JButton getjButtonCommandsAdd() {
        return jButtonCommandsAdd;
    }

    public JButton getjButtonCommandsDelete() {
        return jButtonCommandsDelete;
    }

    public JButton getjButtonDataAdd() {
        return jButtonDataAdd;
    }

    public JButton getjButtonDataDelete() {
        return jButtonDataDelete;
    }

    public JSpinner getjSpinnerLogicalAddress() {
        return jSpinnerLogicalAddress;
    }

    public JButton getjButtonCommandsModify() {
        return jButtonCommandsModify;
    }

    public JButton getjButtonDataModify() {
        return jButtonDataModify;
    }

    public JButton getjButtonCommandsMoveDown() {
        return jButtonCommandsMoveDown;
    }

    /**
     * Replaces only the field: the move-down listener added in the constructor and the layout stay
     * on the earlier button, while later refreshButtonEnabledState calls act on the new one.
     */
    public void setjButtonCommandsMoveDown(JButton jButtonCommandsMoveDown) {
        this.jButtonCommandsMoveDown = jButtonCommandsMoveDown;
    }

    public JButton getjButtonCommandsMoveUp() {
        return jButtonCommandsMoveUp;
    }

    /**
     * Same as the other move setters: the listener and layout placement stay on the earlier
     * button, and only later enabled-state updates reach the new one.
     */
    public void setjButtonCommandsMoveUp(JButton jButtonCommandsMoveUp) {
        this.jButtonCommandsMoveUp = jButtonCommandsMoveUp;
    }

    public JButton getjButtonDataMoveDown() {
        return jButtonDataMoveDown;
    }

    /**
     * Swapping the field leaves the constructor's listener and the layout on the old button; only
     * later enabled-state updates follow the new one.
     */
    public void setjButtonDataMoveDown(JButton jButtonDataMoveDown) {
        this.jButtonDataMoveDown = jButtonDataMoveDown;
    }

    public JButton getjButtonDataMoveUp() {
        return jButtonDataMoveUp;
    }

    /**
     * Only the field changes; the old button keeps the move-up listener and its place in the
     * layout.
     */
    public void setjButtonDataMoveUp(JButton jButtonDataMoveUp) {
        this.jButtonDataMoveUp = jButtonDataMoveUp;
    }

    /**
     * Exposes the manager itself, so callers can reach its table and selection model directly.
     */
    public IEC101TableManager getTableManagerCommands() {
        return tableManagerCommands;
    }

    public IEC101TableManager getTableManagerData() {
        return tableManagerData;
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        this.jLabelLogicalAddress = new JLabel();
        this.jSpinnerLogicalAddress = new JSpinner();
        this.jSeparator1 = new JSeparator();
        this.jPanelData = new JPanel();
        this.jLabelData = new JLabel();
        this.tableManagerData = new IEC101TableManager();
        this.jButtonDataAdd = new JButton();
        this.jButtonDataDelete = new JButton();
        this.jButtonDataModify = new JButton();
        this.jButtonDataMoveUp = new JButton();
        this.jButtonDataMoveDown = new JButton();
        this.jPanelCommands = new JPanel();
        this.jLabelCommands = new JLabel();
        this.tableManagerCommands = new IEC101TableManager();
        this.jButtonCommandsAdd = new JButton();
        this.jButtonCommandsDelete = new JButton();
        this.jButtonCommandsModify = new JButton();
        this.jButtonCommandsMoveDown = new JButton();
        this.jButtonCommandsMoveUp = new JButton();

        this.jLabelLogicalAddress.setText("Logical Address:");

        this.jLabelData.setText("Data");

        this.jButtonDataAdd.setText("+ Add");

        this.jButtonDataDelete.setText("- Delete");

        this.jButtonDataModify.setText("Modify Selected Points");

        this.jButtonDataMoveUp.setText("Move Up");

        this.jButtonDataMoveDown.setText("Move Down");

        GroupLayout jPanelDataLayout = new GroupLayout(this.jPanelData);
        this.jPanelData.setLayout(jPanelDataLayout);
        // Horizontally the label and the button row share one column, followed by a gap of
        // preferred width 126 that can grow without limit, while the table spans the full width in
        // parallel.
        jPanelDataLayout.setHorizontalGroup(
                jPanelDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelDataLayout.createSequentialGroup()
                        .addGroup(jPanelDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jLabelData)
                                .addGroup(jPanelDataLayout.createSequentialGroup()
                                        .addComponent(this.jButtonDataAdd)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jButtonDataDelete)
                                        .addGap(18, 18, 18)
                                        .addComponent(this.jButtonDataModify)
                                        .addGap(18, 18, 18)
                                        .addComponent(this.jButtonDataMoveUp)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(this.jButtonDataMoveDown)))
                        .addContainerGap(126, Short.MAX_VALUE))
                .addComponent(this.tableManagerData, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically the order is label, table (preferred height 175, free to grow), then the five
        // buttons aligned on their text baseline.
        jPanelDataLayout.setVerticalGroup(
                jPanelDataLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelDataLayout.createSequentialGroup()
                        .addComponent(this.jLabelData)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.tableManagerData, GroupLayout.DEFAULT_SIZE, 175, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelDataLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.jButtonDataAdd)
                                .addComponent(this.jButtonDataDelete)
                                .addComponent(this.jButtonDataModify)
                                .addComponent(this.jButtonDataMoveUp)
                                .addComponent(this.jButtonDataMoveDown)))
        );

        this.jLabelCommands.setText("Commands");

        this.jButtonCommandsAdd.setText("+ Add");

        this.jButtonCommandsDelete.setText("- Delete");

        this.jButtonCommandsModify.setText("Modify Selected Points");

        this.jButtonCommandsMoveDown.setText("Move Down");

        this.jButtonCommandsMoveUp.setText("Move Up");

        GroupLayout jPanelCommandsLayout = new GroupLayout(this.jPanelCommands);
        this.jPanelCommands.setLayout(jPanelCommandsLayout);
        // Label and button row are separate horizontal groups, each ending in a gap that can
        // stretch, so both stay left-aligned as the panel widens while the table fills the width.
        jPanelCommandsLayout.setHorizontalGroup(
                jPanelCommandsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCommandsLayout.createSequentialGroup()
                        .addComponent(this.jLabelCommands)
                        .addGap(0, 0, Short.MAX_VALUE))
                .addGroup(jPanelCommandsLayout.createSequentialGroup()
                        .addComponent(this.jButtonCommandsAdd)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.jButtonCommandsDelete)
                        .addGap(18, 18, 18)
                        .addComponent(this.jButtonCommandsModify)
                        .addGap(18, 18, 18)
                        .addComponent(this.jButtonCommandsMoveUp)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.jButtonCommandsMoveDown)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addComponent(this.tableManagerCommands, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // The two move buttons and the other three form two baseline groups inside one leading
        // group, so all five share a single row below the table, whose preferred height is 176.
        jPanelCommandsLayout.setVerticalGroup(
                jPanelCommandsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanelCommandsLayout.createSequentialGroup()
                        .addComponent(this.jLabelCommands)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(this.tableManagerCommands, GroupLayout.DEFAULT_SIZE, 176, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelCommandsLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(jPanelCommandsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jButtonCommandsMoveUp)
                                        .addComponent(this.jButtonCommandsMoveDown))
                                .addGroup(jPanelCommandsLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(this.jButtonCommandsAdd)
                                        .addComponent(this.jButtonCommandsDelete)
                                        .addComponent(this.jButtonCommandsModify)))
                ));

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both panels fill the width after the leading container gap; no gap is added on the
        // right.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jPanelCommands, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(this.jPanelData, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );
        // The data panel sits 6 pixels below the top, then an unrelated-size gap, then the
        // commands panel and a closing container gap; both panels can grow and share any extra
        // height.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(6, 6, 6)
                        .addComponent(this.jPanelData, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(this.jPanelCommands, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addContainerGap())
        );
    }//GEN-END:initComponents

}
