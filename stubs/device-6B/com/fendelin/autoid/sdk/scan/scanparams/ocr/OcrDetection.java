package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * STAND-IN for the 6B device's own OcrDetection, packed into 6B.obj in place of the SDK's: the
 * layout the SDK's 6B branch reads and writes, with the boundaries in OcrConfidenceLevel. The
 * rest is the SDK's OcrDetection.
 */
public class OcrDetection {
    public Ocr.ColorInversion colorInversion;
    public String validCamera;
    public Ocr.StringRotation stringRotation;
    public boolean heightVariation;
    public Ocr.BackgroundIrregularLevel backgroundIrregularLevel;
    public boolean noMarginAtTopOrBottom;
    public boolean charactersCrossingOverLines;
    public boolean horizontallyContactingCharacters;
    public boolean verticallyContactingCharacters;
    public OcrConfidenceLevel confidenceLevel = new OcrConfidenceLevel();

    public class OcrConfidenceLevel {
        public int successAlertBoundary;
        public int alertFailureBoundary;

        public void setDefault() {
            successAlertBoundary = 1;
            alertFailureBoundary = 4;
        }
    }

    public Mode mode;
    public CharactersShapeType charactersShapeType;
    public int checkCount;
    public boolean sevenSegmentMode;
    public boolean handWrittenMode;
    public OcrDetectionArea decodeArea;
    public DetectionEngine detectionEngineVersion;

    public enum Mode {
        AUTO,
        NORMAL,
        HIGH_ACCURACY
    }

    public enum CharactersShapeType {
        NORMAL,
        HAND_WRITE,
        DPM,
        SEVEN_SEGMENT
    }

    public enum OcrDetectionArea {
        CENTER,
        FULL,
    }

    public enum DetectionEngine {
        VERSION_1,
        VERSION_2
    }

    public void setDefault() {
        colorInversion = Ocr.ColorInversion.AUTO;
        stringRotation = Ocr.StringRotation.ZERO_DEGREES;
        heightVariation = false;
        backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
        noMarginAtTopOrBottom = true;
        charactersCrossingOverLines = false;
        horizontallyContactingCharacters = true;
        verticallyContactingCharacters = false;
        validCamera = "1234";
        confidenceLevel.setDefault();
        mode = Mode.AUTO;
        charactersShapeType = CharactersShapeType.NORMAL;
        checkCount = 1;
        sevenSegmentMode = false;
        handWrittenMode = false;
        decodeArea = OcrDetectionArea.CENTER;
        detectionEngineVersion = DetectionEngine.VERSION_2;
    }
}
