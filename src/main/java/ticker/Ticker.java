/*
 * A Swing component that scrolls a text label as a dot-matrix sign. setLabel upper-cases the
 * label, and assembleString turns it into six rows of glyph columns taken from Chars. On every
 * paint, LEDRenderer reads those rows together with the size, colour and speed fields. addNotify
 * starts a renderer thread that repaints at the speed-derived interval and removeNotify stops it,
 * while every bean setter announces its change through changeSupport.
 */
package ticker;

import java.awt.Color;
import java.awt.Graphics;
import java.beans.DesignMode;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JComponent;

public
class Ticker extends JComponent implements DesignMode {

    /**
     * Setters fire through this support with null old and new values, which PropertyChangeSupport
     * always delivers. Listeners therefore learn only the property name and must call the getter
     * to get the value.
     */
    PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);

    /**
     * Null until addNotify runs, and paintComponent depends on it, so the component must be added
     * to a displayable hierarchy before it paints. Each addNotify replaces it with a new renderer.
     */
    LEDRenderer renderer = null;

    // Properties
    String inputString = "YOU FORGOT TO SPECIFY A LABEL! ";
    /**
     * Six rows, each the concatenated glyph rows of the label, all of equal length. Only the
     * constructor and setLabel rebuild it, and LEDRenderer takes the wrap length from row 0.
     */
    String[] ledString;
    boolean squareLeds = false;
    /**
     * Milliseconds the renderer thread sleeps between one-column steps. It is exposed as speed =
     * 120 - interval, so the default 40 reads as speed 80.
     */
    int movementIntervalms = 40;
    /**
     * dotDiameter and dotCenterOffset are stored in fifths of a pixel: 35 draws 7-pixel dots, and
     * 40 places their centres 8 pixels apart.
     */
    int dotDiameter = 35;
    /**
     * Each glyph dot is drawn as a square block with this many dots per side; 1 gives one dot per
     * glyph cell.
     */
    int numDotsGroup = 1;
    int dotCenterOffset = 40;
    Color dotOnColor = Color.blue;
    Color dotOffColor = Color.yellow;

    public boolean getSquaredLeds() {
        return squareLeds;
    }

    public void setSquaredLeds(boolean squareLeds) {
        this.squareLeds = squareLeds;
        changeSupport.firePropertyChange("squaredLeds", null, null);
    }

    public String getLabel() {
        return inputString.substring(0, inputString.length() - 1);
    }

    /**
     * A null label throws NullPointerException. Glyphs exist only for upper case, hence
     * toUpperCase. The trailing space makes the gap between repeats and keeps the rows non-empty
     * for the renderer's modulo. getLabel returns the label without it, so setLabel(getLabel())
     * changes nothing.
     */
    public void setLabel(String label) {
        inputString = label.toUpperCase() + " ";
        // The rows are rebuilt before the event fires, so a listener that reacts by repainting
        // sees the new label.
        ledString = assembleString(inputString);
        changeSupport.firePropertyChange("label", null, null);
    }

    public int getLedDiameter() {
        return dotDiameter;
    }

    public void setLedDiameter(int dotDiameter) {
        this.dotDiameter = dotDiameter;
        // A diameter larger than the spacing would make dots overlap, so the spacing is raised to
        // match. setLedDiameter(50) with spacing 40 calls setLedDistance(50), whose own check 50 <
        // 50 is false, so the mutual calls stop after one round and both ledDistance and
        // ledDiameter events fire.
        if (dotDiameter > dotCenterOffset) {
            setLedDistance(dotDiameter);
        }
        changeSupport.firePropertyChange("ledDiameter", null, null);
    }

    public int getGroupSize() {
        return numDotsGroup;
    }

    public void setGroupSize(int numDotsGroup) {
        // No range check is made here. render divides the width by numDotsGroup * dotCenterOffset
        // / 5, so that result must be at least 1; with the default spacing of 40, this means a
        // group size of at least 1.
        this.numDotsGroup = numDotsGroup;
        changeSupport.firePropertyChange("groupSize", null, null);
    }

    public int getLedDistance() {
        return dotCenterOffset;
    }

    public void setLedDistance(int dotCenterOffset) {
        this.dotCenterOffset = dotCenterOffset;
        // Shrinking the spacing below the diameter lowers the diameter to match.
        // setLedDistance(20) with diameter 35 calls setLedDiameter(20), whose check 20 > 20 is
        // false, so the pair ends after one level.
        if (dotCenterOffset < dotDiameter) {
            setLedDiameter(dotCenterOffset);
        }
        changeSupport.firePropertyChange("ledDistance", null, null);
    }

    public int getSpeed() {
        return 120 - movementIntervalms;
    }

    public void setSpeed(int speed) {
        // The interval is 120 - speed, so speed 0 steps every 120 ms and speed 120 every 0 ms. The
        // value must stay at most 120, because Thread.sleep rejects a negative interval.
        movementIntervalms = 120 - speed;
        changeSupport.firePropertyChange("speed", null, null);
    }

    public Color getOnColor() {
        return dotOnColor;
    }

    public void setOnColor(Color onColor) {
        // drawColumn reads both colours on every paint, so a new colour appears at the next frame
        // without rebuilding the rows.
        dotOnColor = onColor;
        changeSupport.firePropertyChange("onColor", null, null);
    }

    public Color getOffColor() {
        return dotOffColor;
    }

    public void setOffColor(Color offColor) {
        dotOffColor = offColor;
        changeSupport.firePropertyChange("offColor", null, null);
    }

    // Constructor
    public Ticker() {
        // Builds rows for the default label, so a ticker painted before any setLabel call still
        // has six rows.
        ledString = assembleString(inputString);
   }

    // Graphics
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        // Draws the frame given by the renderer's counter. At design time no thread advances the
        // counter, so the first columns of the label stay still.
        renderer.render(g);
    }

    // Logic
    private String[] assembleString(String plain) {
        String[] output = new String[6];
        // One blank column after every glyph, including the last. It keeps neighbouring glyphs
        // apart and counts toward the row length.
        String interCharacterGapString = " ";
        // The outer loop runs over dot rows, so the label is scanned six times. An unsupported
        // character is therefore reported six times and adds no columns to any row, which keeps
        // the rows equal in length.
        for (int i=0; i<6; i++) {
            StringBuffer temp = new StringBuffer();
            for (int j=0; j<plain.length(); j++) {
                char currentPlainChar = plain.charAt(j);
                switch (currentPlainChar) {
                    case ' ':
                        temp.append(Chars.space[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'A':
                        temp.append(Chars.A[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'B':
                        temp.append(Chars.B[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'C':
                        temp.append(Chars.C[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'D':
                        temp.append(Chars.D[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'E':
                        temp.append(Chars.E[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'F':
                        temp.append(Chars.F[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'G':
                        temp.append(Chars.G[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'H':
                        temp.append(Chars.H[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'I':
                        temp.append(Chars.I[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'J':
                        temp.append(Chars.J[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'K':
                        temp.append(Chars.K[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'L':
                        temp.append(Chars.L[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'M':
                        temp.append(Chars.M[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'N':
                        temp.append(Chars.N[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'O':
                        temp.append(Chars.O[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'P':
                        temp.append(Chars.P[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'Q':
                        temp.append(Chars.Q[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'R':
                        temp.append(Chars.R[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'S':
                        temp.append(Chars.S[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'T':
                        temp.append(Chars.T[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'U':
                        temp.append(Chars.U[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'V':
                        temp.append(Chars.V[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'W':
                        temp.append(Chars.W[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'X':
                        temp.append(Chars.X[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'Y':
                        temp.append(Chars.Y[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case 'Z':
                        temp.append(Chars.Z[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '0':
                        temp.append(Chars.zero[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '1':
                        temp.append(Chars.one[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '2':
                        temp.append(Chars.two[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '3':
                        temp.append(Chars.three[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '4':
                        temp.append(Chars.four[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '5':
                        temp.append(Chars.five[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '6':
                        temp.append(Chars.six[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '7':
                        temp.append(Chars.seven[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '8':
                        temp.append(Chars.eight[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '9':
                        temp.append(Chars.nine[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '.':
                        temp.append(Chars.fullstop[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case ',':
                        temp.append(Chars.comma[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '\'':
                        temp.append(Chars.apostrophe[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '?':
                        temp.append(Chars.question[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '!':
                        temp.append(Chars.exclamation[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '-':
                        temp.append(Chars.dash[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '/':
                        temp.append(Chars.slashUp[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '\\':
                        temp.append(Chars.slashDown[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '_':
                        temp.append(Chars.underscore[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '@':
                        temp.append(Chars.at[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '$':
                        temp.append(Chars.dollar[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '#':
                        temp.append(Chars.hash[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '(':
                        temp.append(Chars.openParen[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case ')':
                        temp.append(Chars.closeParen[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case ':':
                        temp.append(Chars.colon[i]);
                        temp.append(interCharacterGapString);
                        break;
                    case '\u00a3':
                        temp.append(Chars.pound[i]);
                        temp.append(interCharacterGapString);
                        break;
                    default:
                        System.err.println("Character not available: "+currentPlainChar);
                }
            }
            output[i] = new String(temp);
        }

        return output;
    }

    private void startRenderer() {
        renderer = new LEDRenderer(this);
        // The renderer is created even at design time so that paintComponent has something to
        // draw, but without a thread frameNumber stays 0 and the sign does not scroll.
        // setDesignTime must be called before the component is added for this check to see it.
        if (!isDesignTime()) {
            new Thread(renderer).start();
        }
    }

    private void stopRenderer() {
        // Only sets the flag. The thread leaves its loop at the next check, so at most one more
        // repaint can be issued after this call.
        renderer.stop();
    }

    public void addNotify() {
        super.addNotify();
        // Runs after super.addNotify. Each add creates a fresh renderer and thread, so removing
        // and re-adding the component restarts scrolling at frame 0.
        startRenderer();
    }

    public void removeNotify() {
        super.removeNotify();
        // Ends the thread started by the matching addNotify; the renderer object stays in place.
        stopRenderer();
    }

    // DesignMode implementation
    private boolean designTime;

    public void setDesignTime(boolean designTime) {
        this.designTime = designTime;
    }

    public boolean isDesignTime() {
        return designTime;
    }

    // Standard bean stuff
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        // Each listener is registered here, where the bean setters fire, and also with
        // JComponent's own support, which fires the inherited bound properties. The remove methods
        // undo both registrations.
        changeSupport.addPropertyChangeListener(listener);
        super.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        // The same double registration, limited to events for propertyName.
        changeSupport.addPropertyChangeListener(propertyName, listener);
        super.addPropertyChangeListener(propertyName, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
        super.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
        super.removePropertyChangeListener(propertyName, listener);
    }

}
