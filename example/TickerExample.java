import java.awt.BorderLayout;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import ticker.Ticker;

/**
 * Host program for the Ticker bean: shows the label given on the command line in a window, and
 * prints the bean's properties as a builder tool's property sheet would list them.
 */
public
class TickerExample {

    public static void main(String[] args) throws Exception {
        Ticker ticker = new Ticker();
        if (args.length > 0) {
            ticker.setLabel(args[0]);
        }

        // The same descriptors a builder tool gets, through TickerBeanInfo
        for (PropertyDescriptor property : Introspector.getBeanInfo(Ticker.class).getPropertyDescriptors()) {
            System.out.println(property.getName() + " = " + property.getReadMethod().invoke(ticker));
        }

        SwingUtilities.invokeLater(() -> {
            JFrame frame = new JFrame("Ticker");
            frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
            // The Ticker has no preferred size, so the frame gives it its room
            frame.getContentPane().add(ticker, BorderLayout.CENTER);
            frame.setSize(600, 80);
            frame.setVisible(true);
        });
    }
}
