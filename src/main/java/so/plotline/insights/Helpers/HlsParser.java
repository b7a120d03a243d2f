/*
 * Reads an HLS master playlist over HTTP and turns each line that carries a RESOLUTION attribute
 * into a StreamVariant with width, height and bandwidth. fetchVariants streams the playlist line
 * by line and hands matching lines to parseBandwidth and parseResolution, which return 0 or null
 * on malformed input instead of throwing.
 */
package so.plotline.insights.Helpers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HlsParser {
    /**
     * Immutable description of one variant; a bandwidth of 0 means it was absent or could not be
     * parsed.
     */
    public static class StreamVariant {
        public final int width;
        public final int height;
        public final int bandwidth;

        public StreamVariant(int width, int height, int bandwidth) {
            this.width = width;
            this.height = height;
            this.bandwidth = bandwidth;
        }
    }

    public static int parseBandwidth(String line) {
        try {
            // Matches preceded by a hyphen are skipped, so a hyphenated name ending in BANDWIDTH
            // is not read: for "AVERAGE-BANDWIDTH=900,BANDWIDTH=1200" the result is 1200. Any
            // parse failure yields 0.
            int idx = line.indexOf("BANDWIDTH=");
            while (idx > 0 && line.charAt(idx - 1) == '-') idx = line.indexOf("BANDWIDTH=", idx + 1);
            // 10 is the length of "BANDWIDTH="; the value runs to the next comma or to the end of
            // the line.
            int start = idx + 10;
            int end = line.indexOf(",", start);
            if (end == -1) end = line.length();
            return Integer.parseInt(line.substring(start, end));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns {width, height}, splitting on 'x' or ':' so "1280x720" gives {1280, 720}; returns
     * null when the attribute is missing or not numeric.
     */
    public static int[] parseResolution(String line) {
        try {
            int start = line.indexOf("RESOLUTION=") + 11;
            int end = line.indexOf(",", start);
            if (end == -1) end = line.length();
            int[] dimensions = new int[2];
            String[] res = line.substring(start, end).split("[:x]");
            dimensions[0] = Integer.parseInt(res[0]);
            dimensions[1] = Integer.parseInt(res[1]);
            return dimensions;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null url gives an empty list. Connect and read each time out after 5000 ms, IOExceptions
     * reach the caller, and a RESOLUTION line seen before any BANDWIDTH line gets bandwidth 0.
     */
    public static List<StreamVariant> fetchVariants(String url) throws IOException {
        List<StreamVariant> streamVariants = new ArrayList<>();
        if (url == null) return streamVariants;
        BufferedReader reader = null;
        HttpURLConnection connection = null;
        String line;
        try {
            URL u = new URL(url);
            connection = (HttpURLConnection) u.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);

            reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
            int bandwidth = 0;

            // Each RESOLUTION entry uses the most recently seen BANDWIDTH
            while ((line = reader.readLine()) != null) {
                if (line.contains("BANDWIDTH=")) {
                    bandwidth = parseBandwidth(line);
                }
                if (line.contains("RESOLUTION=")) {
                    int[] resolution = parseResolution(line);
                    if (resolution != null) {
                        streamVariants.add(new StreamVariant(resolution[0], resolution[1], bandwidth));
                    }
                }
            }
        } finally {
            if (reader != null) reader.close();
            if (connection != null) connection.disconnect();
        }
        return streamVariants;
    }
}
