// Stand-in for the Tencent video SDK: the placeholder video file the recorder stand-in leaves. It is
// a short text file naming the size and length of what was recorded, so the info reader can read
// back what the file holds without a device encoder.
package com.tencent.ugc;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

final class PlaceholderVideo {
    static final String MAGIC = "placeholder-video";

    private PlaceholderVideo() {
    }

    static boolean write(File file, int width, int height, long durationMs) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(MAGIC + "\nwidth=" + width + "\nheight=" + height + "\nduration=" + durationMs + "\n");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** The info of a placeholder file, or null when the file is not one. */
    static TXVideoEditConstants.TXVideoInfo read(File file) {
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            if (!MAGIC.equals(reader.readLine())) return null;
            TXVideoEditConstants.TXVideoInfo info = new TXVideoEditConstants.TXVideoInfo();
            String line;
            while ((line = reader.readLine()) != null) {
                int eq = line.indexOf('=');
                if (eq < 0) continue;
                String key = line.substring(0, eq);
                long value = Long.parseLong(line.substring(eq + 1).trim());
                if (key.equals("width")) info.width = (int) value;
                else if (key.equals("height")) info.height = (int) value;
                else if (key.equals("duration")) info.duration = value;
            }
            info.fileSize = file.length();
            // bits per second over the length, in kbps; 0 for an empty recording
            info.bitrate = info.duration > 0 ? (int) (info.fileSize * 8 / info.duration) : 0;
            return info;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }
}
