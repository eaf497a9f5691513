package britetia;

import java.awt.Window;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class BritetiaApp extends SingleFrameApplication {

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {
        // The view is created here rather than in the constructor so that the application context
        // and resource map it reads already exist.
        show(new BritetiaView(this));
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of BritetiaApp
     */
    public static BritetiaApp getApplication() {
        // The framework keeps a single instance per class, so this returns the same object that
        // launch created.
        return Application.getInstance(BritetiaApp.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // The launch call starts the application, and startup runs from inside it.
        launch(BritetiaApp.class, args);
    }
}
