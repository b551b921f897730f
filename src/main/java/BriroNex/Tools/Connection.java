/*
 * Holds connection settings in static fields shared across the program, and builds the URLs for
 * saved files, section data and the material properties file. The applicationB flag picks the
 * source of each URL. When true, getters return fixed localhost addresses. When false, they build
 * on documentBase, so setDocumentBase should be called before any URL is read.
 */
package BriroNex.Tools;

public class Connection {

    public static void setApplicationB(boolean app) {
        applicationB = app;
    }

    public static boolean getApplicationB() {
        return applicationB;
    }

    public static void setHost(String h) {
        host = h;
    }

    public static String getHost() {
        return host;
    }

    /**
     * The added slash lets the getters append paths directly, so getInitialURL returns the given
     * base, a slash, then "saved/".
     */
    public static void setDocumentBase(String base) {
        documentBase = base + "/";
    }

    public static String getDocumentBase() {
        if (applicationB) {
            return "//localhost/";
        } else {
            return documentBase;
        }
    }

    public static String getInitialURL() {
        if (applicationB) {
            return "http://localhost/saved/";
        } else {
            return documentBase + "saved/";
        }
    }

    public static String getDataURL() {
        if (applicationB) {
            return "http://localhost/brironex/BriroNex/Sections/data/";
        } else {
            return documentBase + "BriroNex/Sections/data/";
        }
    }

    public static String getMaterialPropertiesURL() {
        if (applicationB) {
            return "http://localhost/brironex/BriroNex/Sections/data/" + materialPropertiesFile;
        } else {
            return documentBase + "BriroNex/Sections/data/" + materialPropertiesFile;
        }
    }

    /**
     * Relative path with no host, so unlike getMaterialPropertiesURL it is the same whatever
     * applicationB holds.
     */
    public static String getMaterialPropertiesFile() {
        return "BriroNex/Sections/data/" + materialPropertiesFile;
    }
    /**
     * Starts true, so until setApplicationB(false) is called, each URL getter ignores
     * documentBase.
     */
    private static boolean applicationB = true;
    private static String host = "buildhost.example";
    private static String materialPropertiesFile = "materialProperties.txt";
    private static String documentBase = "http://buildhost.example/";
}
