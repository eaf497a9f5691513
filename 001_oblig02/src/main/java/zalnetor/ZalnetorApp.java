package zalnetor;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

 /**
 * The main class of the application.
 */
public class ZalnetorApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // The view's constructor builds the graph and shuffles, so a set of bars is already drawn
        // when the frame is shown.
        show(new ZalnetorView(this));
    }

    /**
     * No additional configuration is applied to the specified window.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of ZalnetorApp
     */
    public static ZalnetorApp getApplication() {
        // Returns the single instance that launch creates, cast to this class.
        return Application.getInstance(ZalnetorApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // Starts the application framework, which then calls startup.
        launch(ZalnetorApp.class, args);
    }
}
