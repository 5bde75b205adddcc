// Stand-in for EpMedia (VideoHandle): hands each edit to ffmpeg (on PATH) in a worker thread and
// reports progress, then success or failure, on that thread.
package VideoHandle;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs an external ffmpeg process found on PATH, whereas EpMedia runs the ffmpeg built into its
 * own native library; with no ffmpeg command on the device or host, starting the process throws,
 * and every edit ends in onFailure. Progress comes only from parsing the Duration and time lines
 * that the process prints.
 */
public class EpEditor {
    private static final Pattern TIME = Pattern.compile("(Duration: |time=)(\\d+):(\\d+):(\\d+\\.?\\d*)");

    public static class OutputOption {
        final String outPath;
        int width, height;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }

    /** Lays the video's draws over it, clips it and scales it as the output option says. */
    public static void exec(EpVideo video, OutputOption option, OnEditorListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("-i", video.path));
        StringBuilder filter = new StringBuilder();
        String last = "0:v";
        for (int i = 0; i < video.draws.size(); i++) {
            EpDraw d = video.draws.get(i);
            if (d.isAnimation) {
                // A gif that plays once would end the output with it: loop it for the whole video.
                args.addAll(Arrays.asList("-ignore_loop", "0", "-stream_loop", "-1"));
            }
            args.addAll(Arrays.asList("-i", d.path));
            filter.append(String.format(Locale.US, "[%d:v]scale=%d:%d[d%d];[%s][d%d]overlay=%d:%d%s%s[v%d];",
                    i + 1, d.width, d.height, i, last, i, d.x, d.y, d.isAnimation ? ":shortest=1" : "",
                    d.start >= 0 ? ":enable='between(t," + d.start + "," + d.end + ")'" : "", i));
            last = "v" + i;
        }
        if (option.width > 0 && option.height > 0) {
            filter.append("[").append(last).append("]scale=").append(option.width).append(':').append(option.height).append("[out];");
            last = "out";
        }
        if (filter.length() > 0) {
            filter.setLength(filter.length() - 1);
            args.addAll(Arrays.asList("-filter_complex", filter.toString(), "-map", "[" + last + "]", "-map", "0:a?"));
        }
        if (video.clipStart >= 0) {
            args.addAll(Arrays.asList("-ss", String.valueOf(video.clipStart), "-t", String.valueOf(video.clipDuration)));
        }
        args.add(option.outPath);
        run(args, video.clipDuration, listener);
    }

    /** An ffmpeg command line (without "ffmpeg"), its parts split at spaces; duration in microseconds, 0 if unknown. */
    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        run(new ArrayList<>(Arrays.asList(cmd.trim().split(" +"))), duration / 1e6f, listener);
    }

    /** Mixes a music track into the video's sound, each at its volume (1 = as it is). */
    public static void music(String videoPath, String musicPath, String outPath, float videoVolume, float musicVolume, OnEditorListener listener) {
        String mix = String.format(Locale.US, "[0:a]volume=%f[a0];[1:a]volume=%f[a1];[a0][a1]amix=inputs=2:duration=first[a]", videoVolume, musicVolume);
        run(new ArrayList<>(Arrays.asList("-i", videoPath, "-i", musicPath, "-filter_complex", mix,
                "-map", "0:v", "-map", "[a]", "-c:v", "copy", outPath)), -1, listener);
    }

    private static void run(List<String> args, float seconds, OnEditorListener listener) {
        args.addAll(0, Arrays.asList("ffmpeg", "-y", "-hide_banner"));
        new Thread(() -> {
            boolean ok;
            try {
                Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
                float total = seconds;
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                String line;
                while ((line = reader.readLine()) != null) {
                    Matcher m = TIME.matcher(line);
                    while (m.find()) {
                        float t = Integer.parseInt(m.group(2)) * 3600 + Integer.parseInt(m.group(3)) * 60 + Float.parseFloat(m.group(4));
                        if (m.group(1).startsWith("Duration")) {
                            total = total > 0 ? total : t;
                        } else if (total > 0) {
                            listener.onProgress(Math.min(1f, t / total));
                        }
                    }
                }
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                ok = false;
            }
            if (ok) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }
}
