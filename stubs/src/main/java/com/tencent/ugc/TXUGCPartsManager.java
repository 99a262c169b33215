// Stand-in for the Tencent video SDK: the recorded parts (one placeholder video file each).
package com.tencent.ugc;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class TXUGCPartsManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();

    void addPart(String path, long durationMs) {
        paths.add(path);
        durations.add(durationMs);
    }

    public List<String> getPartsPathList() {
        return new ArrayList<>(paths);
    }

    public long getDuration() {
        long total = 0;
        for (long duration : durations) total += duration;
        return total;
    }

    public void deleteLastPart() {
        if (paths.isEmpty()) return;
        new File(paths.remove(paths.size() - 1)).delete();
        durations.remove(durations.size() - 1);
    }

    public void deleteAllParts() {
        for (String path : paths) new File(path).delete();
        paths.clear();
        durations.clear();
    }
}
