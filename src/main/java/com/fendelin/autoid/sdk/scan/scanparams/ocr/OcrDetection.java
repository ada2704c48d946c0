package com.fendelin.autoid.sdk.scan.scanparams.ocr;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;

/**
 * Detection Parameter Class
 */
public class OcrDetection {

    /**
     * Color inversion
     */
    public Ocr.ColorInversion colorInversion;
    public String validCamera;

    /**
     * String rotation
     */
    public Ocr.StringRotation stringRotation;

    /**
     * Support for different character heights
     */
    public boolean heightVariation;

    /**
     * Support for backgrounds, such as colored labels
     */
    public Ocr.BackgroundIrregularLevel backgroundIrregularLevel;

    /**
     * No margin above and below
     */
    public boolean noMarginAtTopOrBottom;

    /**
     * Characters crossing over lines
     */
    public boolean charactersCrossingOverLines;

    /**
     * Horizontal contacting characters
     */
    public boolean horizontallyContactingCharacters;

    /**
     * Vertical contacting characters
     */
    public boolean verticallyContactingCharacters;


    /**
     * Decision criteria
     */
    public ConfidenceLevel confidenceLevel = new ConfidenceLevel();
    /**
     * Non-static inner class: each instance is bound to an enclosing OcrDetection, which creates
     * one when its field is initialised.
     */
    public class ConfidenceLevel {
        /**
         *  Decision criteria for success
         */
        public int successAlertBoundary;
        /**
         *  Decision criteria for failure
         */
        public int alertFailureBoundary;

        /**
         * Called from the outer setDefault; resets both boundaries in place.
         */
        public void setDefault() {
            successAlertBoundary = 1;
            alertFailureBoundary = 4;
        }
    }

    /**
     * Mode
     */
    public Mode mode;

    /**
     Matching Dictionary
     */
    public CharactersShapeType charactersShapeType;

    /**
     * Match Number
     */
    public int checkCount;

    /**
     * 7 Segment Code mode
     */
    public boolean sevenSegmentMode;

    /**
     * Hand-written Mode
     */
    public boolean handWrittenMode;

    /**
     * Decode area
     */
    public OcrDetectionArea decodeArea;

    /**
     * Detection engine version
     */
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

    /**
     * Until this runs, enum and String fields are null, booleans false and checkCount 0. Every
     * field is assigned here, validCamera by device model.
     */
    public void setDefault() {
        colorInversion = Ocr.ColorInversion.AUTO;
        stringRotation = Ocr.StringRotation.ZERO_DEGREES;
        heightVariation = false;
        backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.NONE;
        noMarginAtTopOrBottom = true;
        charactersCrossingOverLines = false;
        horizontallyContactingCharacters = true;
        verticallyContactingCharacters = false;
        // Check if the device model is 4DA
        if(ModelUtil.is4DA()) {
            validCamera = "23";
        }
        else {
            // Every model other than 4DA takes this value.
            validCamera = "1234";
        }
        // confidenceLevel is created with its field, so it is non-null here; its values are reset
        // rather than the object replaced, so references held elsewhere stay valid.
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
