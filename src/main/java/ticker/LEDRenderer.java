/*
 * Drives the scrolling. run loops on its own thread, advancing frameNumber, asking the Ticker to
 * repaint and sleeping movementIntervalms until stop sets exitNow. Each paint calls render, which
 * turns the frame number into a starting column of the Ticker's six rows and draws every dot
 * column that fits.
 */
package ticker;

import java.awt.Graphics;

class LEDRenderer implements Runnable {

    private Ticker ticker;
    private volatile boolean exitNow = false;
    private int frameNumber = 0;

    LEDRenderer(Ticker ticker) {
        this.ticker = ticker;
    }

    public void run() {
        while(!exitNow) {
            frameNumber++;
            ticker.repaint();
            try {
                Thread.sleep(ticker.movementIntervalms);
            } catch (InterruptedException e) {}
        }
    }

    void stop() {
        exitNow = true;
    }

    synchronized void render(Graphics g) {
        int columnOffset = 0;

        int availWidth = ticker.getWidth();
        // sizes are stored in fifths of a pixel
        int groupDim = ticker.numDotsGroup * ticker.dotCenterOffset / 5;
        int realColumns = availWidth / groupDim; // a partially fitting column is not rendered
        // With the defaults, groupDim is 1*40/5 = 8 and the six rows span 5*8 + 35/5 = 47 pixels,
        // so a 60-pixel-high ticker gets offset (60-47)/2 = 6.
        int offset = (ticker.getHeight()-(5*groupDim+(ticker.numDotsGroup-1)*ticker.dotCenterOffset/5 +
                        ticker.dotDiameter/5))/2;

        for (int i=0; i<realColumns; i++) {
            char[] currentCol = new char[6];
            for (int j=0; j<6; j++) {
                // Row 0's length serves all six rows, which assembleString keeps equal. Adding
                // frameNumber moves the text one column left per frame, and the modulo wraps it
                // back to the start.
                currentCol[j]=ticker.ledString[j].charAt((frameNumber + i) % ticker.ledString[0].length());
            }
            drawColumn(g, i, currentCol, columnOffset, groupDim, offset);
        }
    }

    void drawColumn(Graphics g, int column, char[] coldata, int columnOffset, int groupDim, int offset) {
        int x = column * groupDim;

        // Each row is painted as a numDotsGroup-by-numDotsGroup block spaced dotCenterOffset/5
        // apart.
        for (int y=0; y<6; y++) {
            g.setColor(ticker.dotOffColor);
            if (coldata[y]=='X') {
                g.setColor(ticker.dotOnColor);
            }
            int originY = y * groupDim + offset;
            int diameter = ticker.dotDiameter / 5;

            for (int k=0; k<ticker.numDotsGroup; k++) {
                for (int l=0; l<ticker.numDotsGroup; l++) {
                    if (ticker.squareLeds)
                        g.fillRect(x+k*ticker.dotCenterOffset/5-columnOffset, originY+l*ticker.dotCenterOffset/5,
                                diameter, diameter);
                    else
                        g.fillOval(x+k*ticker.dotCenterOffset/5-columnOffset, originY+l*ticker.dotCenterOffset/5,
                                diameter, diameter);
                }
            }
        }
    }

}
