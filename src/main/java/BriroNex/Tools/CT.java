package BriroNex.Tools;

/**
 * Shared static screen/world transform: screenX = x * zoomLevel + originX, and screenY = height -
 * y * zoomLevel - originY. Changing any field here moves every later conversion made by any
 * caller.
 */
public class CT {

    public static double getX(double x) {
        return x * zoomLevel + originX;
    }

    public static double getY(double y) {
        // Return the y coordinate. Flip the y since the origin is lower left, not upper left.
        return height - y * zoomLevel - originY;
    }

    public static int X(double x) {
        return (int) (x * zoomLevel + originX);
    }

    /**
     * The int forms truncate toward zero. With height 600, zoomLevel 2 and originY 275, world y 10
     * maps to row 600 - 20 - 275 = 305.
     */
    public static int Y(double y) {
        // Return the y coordinate. Flip the y since the origin is lower left, not upper left.
        return (int) (height - y * zoomLevel - originY);
    }

    public static double getVX(double x) {
        // Return the x coordinate.
        return (x - originX) / zoomLevel;
    }

    public static double getVY(double y) {
        // Return the y coordinate. Flip the y since the origin is lower left, not upper left.
        return (height - y - originY) / zoomLevel;
    }

    public static int VX(double x) {
        // Return the x coordinate.
        return (int) ((x - originX) / zoomLevel);
    }

    /**
     * This is the inverse of Y. With the same settings, row 305 gives back (600 - 305 - 275) / 2 =
     * 10.
     */
    public static int VY(double y) {
        // Return the y coordinate. Flip the y since the origin is lower left, not upper left.
        return (int) ((height - y - originY) / zoomLevel);
    }

    /**
     * @return The height
     */
    public static int getHeight() {
        return height;
    }

    /**
     * @param height The height to set
     */
    public static void setHeight(int height) {
        CT.height = height;
    }

    /**
     * @param width The width to set
     */
    public static void setWidth(int width) {
        CT.width = width;
    }

    public static void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }

    public static int getOriginX() {
        return originX;
    }

    public static int getOriginY() {
        return originY;
    }

    public static double getZoomLevel() {
        return zoomLevel;
    }

    public static void setZoomLevel(double zl) {
        zoomLevel = zl;
    }

    public static double getGridSpacing() {
        return gridSpacing;
    }

    public static void setGridSpacing(double sp) {
        gridSpacing = sp;
    }

    public static void setVirtualHeight(double h) {
        // Set the zoom level to fit the specified virtual height.
        if (height > 100) {
            // 100 pixels in total are left as margin, so height 600 and h 50 give zoomLevel 10. An
            // h of 0 gives infinity.
            zoomLevel = ((double) height - 100) / h;
        }
    }

    public static void setVirtualWidth(double w) {
        // Set the zoom level to fit the specified virtual width.
        if (width > 100) {
            zoomLevel = ((double) width - 100) / w;
        }
    }

    /**
     * Fits both dimensions with a 100-pixel margin and keeps the smaller scale so that both fit.
     * If width or height is 100 or less, that axis keeps the level from the last fit call.
     */
    public static void setVirtualExtents(double w, double h) {

        // Set the zoom level to fit the specified virtual width and height.
        if (width > 100) {
            zoomLevelx = ((double) width - 100) / w;
        }
        if (height > 100) {
            zoomLevely = ((double) height - 100) / h;
        }

        // Use the smaller zoom level.
        if (zoomLevelx < zoomLevely) {
            zoomLevel = zoomLevelx;
        } else {
            zoomLevel = zoomLevely;
        }
    }

    /**
     * Uses the distance from the top edge down to the world origin, less 50 pixels. Height 600,
     * originY 275 and h 50 give (600 - 50 - 275) / 50 = 5.5.
     */
    public static void setInitialVirtualHeight(double h) {
        // Set the zoom level to fit the specified virtual height.
        if (height > 50 + originY) {
            zoomLevel = ((double) (height - 50 - originY)) / h;
        }
    }

    /**
     * Uses the span from the world origin to the right edge, less 50 pixels.
     */
    public static void setInitialVirtualWidth(double w) {
        // Set the zoom level to fit the specified virtual width.
        if (width > 50 + originX) {
            zoomLevel = ((double) (width - 50 - originX)) / w;
        }
    }

    public static void setInitialVirtualExtents(double w, double h) {

        // Set the zoom level to fit the specified virtual width and height.
        if (width > 50 + originX) {
            zoomLevelx = ((double) (width - 50 - originX)) / w;
        }
        if (height > 50 + originY) {
            zoomLevely = ((double) (height - 50 - originY)) / h;
        }

        // Use the smaller zoom level.
        if (zoomLevelx < zoomLevely) {
            zoomLevel = zoomLevelx;
        } else {
            zoomLevel = zoomLevely;
        }
    }

    /**
     * Only the origin and zoomScale return to their starting values. zoomLevel and gridSpacing
     * stay as they are.
     */
    public static void reset() {

        // Reset the scale factor and origin.
        originX = 350;
        originY = 275;
        zoomScale = 1.0;
    }

    public static double getZoomScale() {
        return zoomScale;
    }

    public static void setZoomScale(double zoomScale) {
        CT.zoomScale = zoomScale;
    }
    /**
     * Width and height start at 0, so the fit methods leave zoomLevel unchanged until these are
     * set.
     */
    private static int width;
    private static int height;
    private static int originX = 350;
    private static int originY = 275;
    private static double zoomLevel = 1.0;
    private static double zoomLevelx = 1.0;
    private static double zoomLevely = 1.0;
    private static double zoomScale = 1.0;
    private static double gridSpacing = 10.0;
}
