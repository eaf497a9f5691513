/*
 * Builds the main window: a menu whose actions shuffle, edit or sort an int array, and a panel
 * where a Graph draws that array as bars. The constructor lays out components first, then reads
 * status-bar timing and icons from the resource map, and only then creates the array and Graph in
 * init. Each sort action shows an info dialog, then hands the shared Graph and current array to a
 * new sort object and calls start on it. The speed slider and the Graph's delay are tied through
 * one inverted value.
 */
package zalnetor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSlider;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.FrameView;
import org.jdesktop.application.ResourceMap;
import org.jdesktop.application.SingleFrameApplication;
import org.jdesktop.application.TaskMonitor;

 /**
 * The application's main frame.
 */
public class ZalnetorView extends FrameView {

    public ZalnetorView(SingleFrameApplication app) {
        super(app);

        initComponents();

        // status bar initialization - message timeout and busy animation
        ResourceMap resourceMap = getResourceMap();
        // Timeout and animation rate come from the resource map as integers; the message timer
        // fires once per restart and its action does nothing.
        int messageTimeout = resourceMap.getInteger("StatusBar.messageTimeout");
        messageTimer = new Timer(messageTimeout, new ActionListener() {
            public void actionPerformed(ActionEvent e) {

            }
        });
        messageTimer.setRepeats(false);
        int busyAnimationRate = resourceMap.getInteger("StatusBar.busyAnimationRate");
        // Loads icons under keys StatusBar.busyIcons[0] through [14], one per slot of the
        // fifteen-element array.
        for (int i = 0; i < busyIcons.length; i++) {
            busyIcons[i] = resourceMap.getIcon("StatusBar.busyIcons[" + i + "]");
        }
        busyIconTimer = new Timer(busyAnimationRate, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Steps through the icons and wraps from the fifteenth back to 0.
                busyIconIndex = (busyIconIndex + 1) % busyIcons.length;
            }
        });
        TaskMonitor taskMonitor = new TaskMonitor(getApplication().getContext());
        taskMonitor.addPropertyChangeListener(new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                String propertyName = evt.getPropertyName();
                // A started task resets the animation to the first icon only when it is not
                // already running; done stops it, and each message restarts the one-shot timer.
                if ("started".equals(propertyName)) {
                    if (!busyIconTimer.isRunning()) {
                        busyIconIndex = 0;
                        busyIconTimer.start();
                    }
                } else if ("done".equals(propertyName)) {
                    busyIconTimer.stop();
                } else if ("message".equals(propertyName)) {
                    messageTimer.restart();
                }
            }
        });
        init();
    }

    @Action
    public void showAboutBox() {
        // The about box is built on first use, centered on the main frame, and the same dialog is
        // shown on later calls.
        if (aboutBox == null) {
            JFrame mainFrame = ZalnetorApp.getApplication().getMainFrame();
            aboutBox = new ZalnetorAboutBox(mainFrame);
            aboutBox.setLocationRelativeTo(mainFrame);
        }
        ZalnetorApp.getApplication().show(aboutBox);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        mainPanel = new JPanel();
        menuBar = new JMenuBar();
        JMenu fileMenu = new JMenu();
        g_speed = new JMenuItem();
        g_specfy = new JMenuItem();
        g_shuffle = new JMenuItem();
        jSeparator1 = new JPopupMenu.Separator();
        g_shell = new JMenuItem();
        g_quick = new JMenuItem();
        g_wut = new JMenuItem();
        g_ed = new JMenuItem();
        g_bubble = new JMenuItem();
        g_stooge = new JMenuItem();
        jSeparator2 = new JPopupMenu.Separator();
        JMenuItem exitMenuItem = new JMenuItem();
        JMenu helpMenu = new JMenu();
        JMenuItem aboutMenuItem = new JMenuItem();

        mainPanel.setName("mainPanel"); // NOI18N
        // Each resize of the panel redraws the bars, so their sizes are recomputed from the new
        // width and height.
        mainPanel.addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                exec_resize(evt);
            }
        });

        // The layout only sets a preferred size of 400 by 279 that may grow; Graph positions its
        // bars and labels by hand.
        GroupLayout mainPanelLayout = new GroupLayout(mainPanel);
        mainPanel.setLayout(mainPanelLayout);
        mainPanelLayout.setHorizontalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        mainPanelLayout.setVerticalGroup(
            mainPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 279, Short.MAX_VALUE)
        );

        menuBar.setName("menuBar"); // NOI18N

        ResourceMap resourceMap = Application.getInstance(ZalnetorApp.class).getContext().getResourceMap(ZalnetorView.class);
        fileMenu.setText(resourceMap.getString("fileMenu.text")); // NOI18N
        fileMenu.setName("fileMenu"); // NOI18N

        // Menu items get their actions by method name from the framework's action map; each string
        // must match an @Action method here, or the framework's own quit action.
        ActionMap actionMap = Application.getInstance(ZalnetorApp.class).getContext().getActionMap(ZalnetorView.class, this);
        g_speed.setAction(actionMap.get("exec_speed")); // NOI18N
        g_speed.setText(resourceMap.getString("g_speed.text")); // NOI18N
        g_speed.setName("g_speed"); // NOI18N
        fileMenu.add(g_speed);

        g_specfy.setAction(actionMap.get("exec_specify")); // NOI18N
        g_specfy.setText(resourceMap.getString("g_specfy.text")); // NOI18N
        g_specfy.setName("g_specfy"); // NOI18N
        fileMenu.add(g_specfy);

        g_shuffle.setAction(actionMap.get("exec_shuffle")); // NOI18N
        // Escape triggers a reshuffle.
        g_shuffle.setAccelerator(KeyStroke.getKeyStroke(java.awt.event.KeyEvent.VK_ESCAPE, 0));
        g_shuffle.setText(resourceMap.getString("g_shuffle.text")); // NOI18N
        g_shuffle.setName("g_shuffle"); // NOI18N
        fileMenu.add(g_shuffle);

        jSeparator1.setName("jSeparator1"); // NOI18N
        fileMenu.add(jSeparator1);

        g_shell.setAction(actionMap.get("exec_shell")); // NOI18N
        g_shell.setText(resourceMap.getString("g_shell.text")); // NOI18N
        g_shell.setName("g_shell"); // NOI18N
        fileMenu.add(g_shell);

        g_quick.setAction(actionMap.get("exec_quick")); // NOI18N
        g_quick.setText(resourceMap.getString("g_quick.text")); // NOI18N
        g_quick.setName("g_quick"); // NOI18N
        fileMenu.add(g_quick);

        g_wut.setAction(actionMap.get("exec_wut")); // NOI18N
        g_wut.setText(resourceMap.getString("g_wut.text")); // NOI18N
        g_wut.setName("g_wut"); // NOI18N
        fileMenu.add(g_wut);

        g_ed.setAction(actionMap.get("exec_ed")); // NOI18N
        g_ed.setText(resourceMap.getString("g_ed.text")); // NOI18N
        g_ed.setName("g_ed"); // NOI18N
        fileMenu.add(g_ed);

        g_bubble.setAction(actionMap.get("exec_bubble")); // NOI18N
        g_bubble.setText(resourceMap.getString("g_bubble.text")); // NOI18N
        g_bubble.setName("g_bubble"); // NOI18N
        fileMenu.add(g_bubble);

        g_stooge.setAction(actionMap.get("exec_stooge")); // NOI18N
        g_stooge.setText(resourceMap.getString("g_stooge.text")); // NOI18N
        g_stooge.setName("g_stooge"); // NOI18N
        fileMenu.add(g_stooge);

        jSeparator2.setName("jSeparator2"); // NOI18N
        fileMenu.add(jSeparator2);

        exitMenuItem.setAction(actionMap.get("quit")); // NOI18N
        exitMenuItem.setName("exitMenuItem"); // NOI18N
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        helpMenu.setText(resourceMap.getString("helpMenu.text")); // NOI18N
        helpMenu.setName("helpMenu"); // NOI18N

        aboutMenuItem.setAction(actionMap.get("showAboutBox")); // NOI18N
        aboutMenuItem.setName("aboutMenuItem"); // NOI18N
        helpMenu.add(aboutMenuItem);

        menuBar.add(helpMenu);

        setComponent(mainPanel);
        setMenuBar(menuBar);
    }// </editor-fold>//GEN-END:initComponents
    /**
     * Number of bars created at startup; exec_specify can later change the array length.
     */
    final int COLUMNS = 16;
    private JMenuItem g_bubble;
    private JMenuItem g_ed;
    private JMenuItem g_quick;
    private JMenuItem g_shell;
    private JMenuItem g_shuffle;
    private JMenuItem g_specfy;
    private JMenuItem g_speed;
    private JMenuItem g_stooge;
    private JMenuItem g_wut;
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator2;
    private JPanel mainPanel;
    private JMenuBar menuBar;
    private final Timer messageTimer;
    private final Timer busyIconTimer;

    /**
     * items starts as zeros and is filled at once by exec_shuffle; graph is created here, and
     * exec_resize relies on it existing.
     */
    void init()
    {
        items = new int[COLUMNS];
        graph = new Graph(this.mainPanel);
        exec_shuffle();
    }
    /**
     * items and graph are shared by every action; exec_specify replaces items with a new array.
     */
    int[] items;
    Graph graph;


    private void exec_resize(ComponentEvent evt)
    {
        graph.draw(items);
    }

    @Action
    public void exec_shuffle()
    {
        // Builds a random permutation of 1..n without repeats: bin holds 1..n and each slot,
        // filled from the end, takes a random remaining value. For n = 3, picking index 1 first
        // sets items[2] = 2 and leaves bin [1, 3].
        ArrayList<Integer> bin = new ArrayList<Integer>();
        for(int a=0;a<items.length;a++)
            bin.add(a+1);
        for(int a=items.length;a>0;a--)
        {
            items[a-1] = bin.remove(Toolkit.rand(bin.size()));
        }
        graph.draw(items);
    }

    @Action
    public void exec_specify()
    {
        try{
            // The dialog is prefilled with the current values; cancelling returns null, which,
            // like any unparsable token, ends in the catch block and its message.
            String input = JOptionPane.showInputDialog("Space separated values", itemsToString());
            // Runs of spaces collapse to one and trim drops the ends, so '3  1 2 ' splits into 3,
            // 1 and 2 with no empty tokens; empty input still fails in parseInt.
            while(input.contains("  "))
                input = input.replace("  ", " ");
            String[] vars = input.trim().split("\\ ");
            // The array length follows the input, so the next draw makes Graph rebuild its bars
            // for the new count.
            items = new int[vars.length];
            for(int a=0; a<vars.length; a++)
                items[a] = Integer.parseInt(vars[a]);
            graph.draw(items);
        }catch(Exception ex)
        {
            JOptionPane.showMessageDialog(null, "It is pitch black. You are likely to be eaten by a Grue.");
        }
    }

    private String itemsToString()
    {
        // Each value is followed by one space, including the last; exec_specify copes with that
        // trailing space through trim.
        StringBuilder sbo = new StringBuilder();
        for(int i : items)
            sbo.append( i + " ");
        return sbo.toString();
    }

    @Action
    public void exec_shell()
    {
        // The info dialog is modal, so the sort is started only after it is closed; it receives
        // the same graph and items array that later actions use.
        JOptionPane.showMessageDialog(null, "- En av de bedre algoritmene\n- Feilfri visualisering", "Shellsort", JOptionPane.INFORMATION_MESSAGE);
        new SortShell(graph, items).start();
    }

    @Action
    public void exec_quick()
    {
        JOptionPane.showMessageDialog(null, "- Generellt sett best\n- Noe glitchy visualisering", "Quicksort", JOptionPane.INFORMATION_MESSAGE);
        // Same pattern as exec_shell; only the sort class and dialog text differ.
        new SortQuick(graph, items).start();
    }

    @Action
    public void exec_wut()
    {
        JOptionPane.showMessageDialog(null, "- Sammenlikner tilfeldige verdier\n- Feilfri visualisering", "Wutsort", JOptionPane.INFORMATION_MESSAGE);
        // Same dialog-then-start pattern with the shared graph and items.
        new SortWut(graph, items).start();
    }

    @Action
    public void exec_ed()
    {
        JOptionPane.showMessageDialog(null, "- O(n²), eksentrisk fremgangsmåte\n- Feilfri visualisering", "edSort", JOptionPane.INFORMATION_MESSAGE);
        // Same dialog-then-start pattern with the shared graph and items.
        new SortEd(graph, items).start();
    }

    @Action
    public void exec_bubble()
    {
        JOptionPane.showMessageDialog(null, "- Ikke akkurat raskest...\n- Feilfri visualisering", "Bubblesort", JOptionPane.INFORMATION_MESSAGE);
        // Same dialog-then-start pattern with the shared graph and items.
        new SortBubble(graph, items).start();
    }

    @Action
    public void exec_stooge()
    {
        JOptionPane.showMessageDialog(null, "- Gammel og elendig.\n- Feilfri visualisering", "Stoogesort", JOptionPane.INFORMATION_MESSAGE);
        // Same dialog-then-start pattern with the shared graph and items.
        new SortStooge(graph, items).start();
    }

    @Action
    public void exec_speed()
    {
        // Each call opens a separate small frame; closing it hides it and leaves the delay as last
        // set.
        JFrame jf = new JFrame("Set speed");
        // The slider runs from 1 to 500 and is inverted so moving right means faster: delay = 500
        // - value spans 0 to 499, and the default delay of 200 starts the knob at 300.
        final JSlider js = new JSlider(1,500,500-graph.getDelay());
        js.addChangeListener(new ChangeListener(){
            public void stateChanged(ChangeEvent e) {
                // Graph reads delay at each pause, so the new value is used by the next draw,
                // highlight or swap.
                graph.setDelay(500-js.getValue());
            }
        });
        jf.add(js);
        jf.setSize(320,96);
        jf.setVisible(true);
    }

    /**
     * Fifteen slots, filled in the constructor and cycled by busyIconTimer.
     */
    private final Icon[] busyIcons = new Icon[15];
    private int busyIconIndex = 0;

    private JDialog aboutBox;
}
