package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelPose;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * STAND-IN host for the scanner, for the tests and the start: a device of a model with fresh app
 * data, and the labels in front of the scanner stand-in.
 */
public final class ScannerHost {
    private ScannerHost() {
    }

    /**
     * Poses as the model. Robolectric gives each test fresh app data while ScanManager extracts its
     * asset once per process, so the next ScanManager extracts it again.
     */
    public static void freshDevice(String model) throws ReflectiveOperationException {
        ModelPose.pose(model);
        Field extracted = ScanManager.class.getDeclaredField("sIsFileExtracted");
        extracted.setAccessible(true);
        extracted.setBoolean(null, false);
    }

    /** Puts these labels ("SYMBOLOGY DATA" lines) in front of the scanner stand-in. */
    public static void labels(String... lines) throws IOException {
        File file = File.createTempFile("labels", ".txt");
        file.deleteOnExit();
        Files.write(file.toPath(), Arrays.asList(lines));
        System.setProperty("scanner.labels", file.getPath());
    }
}
