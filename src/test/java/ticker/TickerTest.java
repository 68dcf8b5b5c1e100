/*
 * Tests for Ticker that build a ticker with added, which sets the label and the design-time flag
 * before addNotify, and then draw it with paint. The tests check single pixels, compare whole
 * pixel arrays between paints, or record the property events it fires. The tests sit in package
 * ticker so they can read ledString, renderer and movementIntervalms directly. Each test makes its
 * own Ticker, so the tests share no state and need no order.
 */
package ticker;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.beans.Introspector;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/**
 * Drives Ticker as a host program or builder tool does: adds it with addNotify and paints it
 * through LEDRenderer.render into an image. With the defaults a cell is 8 pixels and a dot 7, so a
 * 47-pixel-high component has no top margin and the dot of cell (c, r) starts at (8c, 8r).
 */
public class TickerTest {

    /**
     * ON and OFF are the ARGB ints of the default colours. NONE is the transparent value a new
     * TYPE_INT_ARGB image starts with, so it marks a pixel nothing was drawn on.
     */
    private static final int ON = Color.blue.getRGB(), OFF = Color.yellow.getRGB(), NONE = 0;

    /**
     * With designTime false, the scrolling test sees the picture move after this addNotify and
     * stop after removeNotify.
     */
    private static Ticker added(String label, boolean designTime) {
        Ticker ticker = new Ticker();
        ticker.setLabel(label);
        ticker.setDesignTime(designTime);
        ticker.addNotify();
        return ticker;
    }

    /**
     * The size is set before rendering so the renderer lays out its cells for exactly this width
     * and height.
     */
    private static BufferedImage paint(Ticker ticker, int width, int height) {
        ticker.setSize(width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics g = image.createGraphics();
        ticker.renderer.render(g);
        g.dispose();
        return image;
    }

    /**
     * The array is row-major, so pixel (x, y) sits at y * width + x, which shiftedLeft indexes by.
     */
    private static int[] pixels(BufferedImage image) {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    /** Whether a 96 by 47 picture of 12 columns is the first one moved left by that many. */
    private static boolean shiftedLeft(int[] moved, int[] first, int columns) {
        // The picture is treated as a loop: with columns 2, x 0 is compared with x 16, and x 90
        // wraps to (90 + 16) % 96 = 10.
        for (int x = 0; x < 96; x++) {
            for (int y = 0; y < 47; y++) {
                if (moved[y * 96 + x] != first[y * 96 + (x + 8 * columns) % 96]) {
                    return false;
                }
            }
        }
        return true;
    }

    @Test
    public void labelBuildsSixEqualRowsFromTheGlyphs() {
        Ticker ticker = new Ticker();
        // Lower case comes out as the upper-case glyph, '~' comes out as the space glyph, and
        // every character is followed by one blank column.
        ticker.setLabel("a~");
        assertEquals(6, ticker.ledString.length);
        for (int i = 0; i < 6; i++) {
            assertEquals(Chars.A[i] + " " + Chars.space[i] + " ", ticker.ledString[i]);
        }
    }

    @Test
    public void poundSignShowsItsGlyph() {
        // Anything written to System.err is captured; restoring it in finally keeps later output
        // intact even if setLabel throws, and the final assertion demands that nothing was
        // written.
        PrintStream err = System.err;
        ByteArrayOutputStream reported = new ByteArrayOutputStream();
        System.setErr(new PrintStream(reported));
        Ticker ticker = new Ticker();
        try {
            ticker.setLabel("\u00a3");
        } finally {
            System.setErr(err);
        }
        for (int i = 0; i < 6; i++) {
            assertTrue(ticker.ledString[i].startsWith(Chars.pound[i] + " "));
        }
        assertEquals("", reported.toString());
    }

    @Test
    public void labelReadBackAndSetAgainIsUnchanged() {
        Ticker ticker = new Ticker();
        ticker.setLabel("Hello");
        assertEquals("HELLO", ticker.getLabel());
        // The column count is kept so that setting the same label again can be shown to leave the
        // width unchanged.
        int columns = ticker.ledString[0].length();
        ticker.setLabel(ticker.getLabel());
        assertEquals("HELLO", ticker.getLabel());
        assertEquals(columns, ticker.ledString[0].length());
    }

    @Test
    public void paintsLitAndUnlitCellsInTheirColoursAndShapes() {
        Ticker ticker = added("A", true);
        BufferedImage round = paint(ticker, 96, 47);
        // Column 2 starts at x 16, so (19, 3) is inside its dot; (3, 3) is in unlit column 0; (16,
        // 0) is the corner a round dot leaves bare and a square one fills.
        assertEquals(ON, round.getRGB(19, 3));   // "A" row 0 is lit in column 2
        assertEquals(OFF, round.getRGB(3, 3));
        assertEquals(NONE, round.getRGB(16, 0)); // a round dot leaves its corner
        ticker.setSquaredLeds(true);
        assertEquals(ON, paint(ticker, 96, 47).getRGB(16, 0));
    }

    @Test
    public void groupSizeDrawsThatManyDotsPerCell() {
        Ticker ticker = added("A", true);
        ticker.setGroupSize(2);
        // A cell is now 16 pixels holding 2 by 2 dots 8 pixels apart: 5*16 + 8 + 7 = 95 high
        BufferedImage image = paint(ticker, 192, 95);
        // Cell column 2 starts at 32 with dots at 32 and 40, so x 35 and 43 fall inside them; rows
        // 0 give y 3 and 11.
        for (int x : new int[] {35, 43}) {
            for (int y : new int[] {3, 11}) {
                assertEquals(ON, image.getRGB(x, y));
            }
        }
        // Dots cover 32 to 38 and 40 to 46, so x 39 is the gap between them.
        assertEquals(NONE, image.getRGB(39, 3));
    }

    @Test
    public void diameterAndDistanceSetDotSizeAndPitch() {
        Ticker ticker = added("A", true);
        ticker.setLedDistance(50); // 10 pixels
        ticker.setLedDiameter(25); // 5 pixels
        ticker.setSquaredLeds(true);
        // With a 10-pixel pitch and 5-pixel dots, 12 columns need 120 pixels and 6 rows need 5 *
        // 10 + 5 = 55; the dot of column 2 covers x 20 to 24 only.
        BufferedImage image = paint(ticker, 120, 55);
        assertEquals(NONE, image.getRGB(19, 0));
        assertEquals(ON, image.getRGB(20, 0));
        assertEquals(ON, image.getRGB(24, 0));
        assertEquals(NONE, image.getRGB(25, 0));
    }

    @Test
    public void scrollsLeftByWholeColumnsUntilRemoved() throws Exception {
        // The design-time picture is frame 0, the reference for each shift.
        int[] first = pixels(paint(added("A", true), 96, 47));
        Ticker ticker = added("A", false);
        ticker.setSpeed(110);
        // A paint may catch the thread between two frames, so look until one is a whole shift
        int shift = -1;
        for (int i = 0; i < 200 && shift < 0; i++) {
            Thread.sleep(10);
            int[] moved = pixels(paint(ticker, 96, 47));
            // Shifts 1 to 11 are tried: 0 would mean no motion and 12 wraps back to the unmoved
            // picture.
            for (int k = 1; k < 12 && shift < 0; k++) {
                // A mismatch resets shift to -1, so both loops go on until some whole shift
                // matches.
                shift = shiftedLeft(moved, first, k) ? k : -1;
            }
        }
        assertTrue("picture did not move left by whole columns", shift > 0);

        ticker.removeNotify();
        // The pause lets any frame under way finish, so the two later paints, 200 ms apart, must
        // be equal.
        Thread.sleep(100);
        int[] stopped = pixels(paint(ticker, 96, 47));
        Thread.sleep(200);
        assertArrayEquals(stopped, pixels(paint(ticker, 96, 47)));
    }

    @Test
    public void designTimeShowsTheLabelStill() throws Exception {
        Ticker ticker = added("A", true);
        int[] before = pixels(paint(ticker, 96, 47));
        Thread.sleep(200);
        BufferedImage after = paint(ticker, 96, 47);
        assertArrayEquals(before, pixels(after));
        // The lit pixel of frame 0 is still at (19, 3) after 200 ms.
        assertEquals(ON, after.getRGB(19, 3)); // still frame 0
    }

    @Test
    public void diameterStaysWithinDistanceAndSpeedSetsInterval() {
        Ticker ticker = new Ticker();
        // A diameter above the distance raises the distance to match, and a distance below the
        // diameter lowers the diameter; speed 80 gives a 40 ms interval.
        ticker.setLedDiameter(45);
        assertEquals(45, ticker.getLedDistance());
        ticker.setLedDistance(30);
        assertEquals(30, ticker.getLedDiameter());
        ticker.setSpeed(80);
        assertEquals(40, ticker.movementIntervalms);
    }

    @Test
    public void everyPropertyIsBoundAndFiresUnderItsName() throws Exception {
        Ticker ticker = new Ticker();
        List<String> heard = new ArrayList<String>();
        ticker.addPropertyChangeListener(e -> heard.add(e.getPropertyName()));
        Set<String> names = new TreeSet<String>();
        for (PropertyDescriptor property : Introspector.getBeanInfo(Ticker.class).getPropertyDescriptors()) {
            names.add(property.getName());
            assertTrue(property.isBound());
            Class<?> type = property.getPropertyType();
            // Each setter gets a value of its type, with Boolean.TRUE for the one boolean
            // property, and must fire an event under its own name; heard is cleared first so an
            // earlier event cannot count.
            Object value = type == int.class ? 20 : type == String.class ? "B" : type == Color.class ? Color.red : Boolean.TRUE;
            heard.clear();
            property.getWriteMethod().invoke(ticker, value);
            assertTrue(heard.contains(property.getName()));
        }
        // The BeanInfo must expose exactly these eight properties, every one bound.
        assertEquals(new TreeSet<String>(List.of("groupSize", "label", "ledDiameter", "ledDistance",
                "offColor", "onColor", "speed", "squaredLeds")), names);
    }

    @Test
    public void namedAndRemovedListenersHearOnlyWhatTheyShould() {
        Ticker ticker = new Ticker();
        List<String> named = new ArrayList<String>(), removed = new ArrayList<String>();
        // The listener registered for "speed" must miss the label event, and the listener removed
        // before any change must hear nothing.
        ticker.addPropertyChangeListener("speed", e -> named.add(e.getPropertyName()));
        PropertyChangeListener listener = e -> removed.add(e.getPropertyName());
        ticker.addPropertyChangeListener(listener);
        ticker.removePropertyChangeListener(listener);
        ticker.setLabel("B");
        ticker.setSpeed(60);
        assertEquals(List.of("speed"), named);
        assertEquals(List.of(), removed);
    }
}
