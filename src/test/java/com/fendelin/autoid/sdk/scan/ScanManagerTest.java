/*
 * Drives ScanManager end to end under Robolectric for models FB, 3A, 6B, 4D and DD. Each test
 * builds a manager through create, chooses the labels the device will report with
 * ScannerHost.labels, and checks what reaches the shared DataListener or a StatusListener. Results
 * arrive only once the main looper is idled, so every read starts and then idles. Settings tests
 * fill a config object from the device, change some fields, set it, and read it back into a new
 * object. They also check per-model refusals with NOT_SUPPORT or INVALID_PARAM.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.SparseArray;

import com.fendelin.autoid.sdk.ModelPose;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.scanparams.CodeType;
import com.fendelin.autoid.sdk.scan.scanparams.DataFormat;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.ScanParams;
import com.fendelin.autoid.sdk.scan.scanparams.TuningParams;
import com.fendelin.autoid.sdk.scan.scanparams.UserFeedback;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Code128;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Ocr;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Decoder;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Target;
import com.fendelin.autoid.sdk.scan.scanparams.scanParams.Trigger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The SDK's scanning and settings calls through the asset, the loader and the device stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ScanManagerTest {
    /**
     * Every DataListener callback lands here. read clears the list first, so each read sees only
     * its own result.
     */
    private final List<DecodeResult> results = new ArrayList<>();
    /**
     * One listener object per test instance, so adding it a second time is seen as ALREADY_EXIST.
     */
    private final ScanManager.DataListener listener = results::add;

    /** Poses as the model and builds its ScanManager from a fresh copy of the asset. */
    static ScanManager create(String model) throws Exception {
        ScannerHost.freshDevice(model);
        return ScanManager.createScanManager(RuntimeEnvironment.getApplication());
    }

    @After
    public void clearLabels() {
        // Clears the scanner.labels system property so a value left by one test does not reach the
        // next.
        System.clearProperty("scanner.labels");
    }

    private List<String> read(ScanManager scanManager) {
        results.clear();
        // startRead only queues the read, so isReading is already true before any result arrives.
        assertEquals(SdkStatus.SUCCESS, scanManager.startRead());
        assertTrue(scanManager.isReading());
        // Running the posted work must yield exactly one result, whether labels are decoded or the
        // read times out.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // Returns that result's data list. On 3A and 6B this is null, so tests on those models
        // read getData instead.
        return results.get(0).getDataList();
    }

    @Test
    public void eachModelLoadsItsDeviceAndReleases() throws Exception {
        String[] models = {"FB", "3A", "6B", "4D", "DD"};
        // Paired by index with models: the posed model decides the ScanManager subclass.
        Class<?>[] classes = {ScanManagerFB.class, ScanManager3A.class, ScanManager6B.class, ScanManager4D.class, ScanManagerDD.class};
        for (int i = 0; i < models.length; i++) {
            ScanManager scanManager = create(models[i]);
            assertEquals(classes[i], scanManager.getClass());
            assertEquals(SdkStatus.SUCCESS, scanManager.addDataListener(listener));
            // After release every call answers NOT_PERMIT, including removing the listener that
            // was added before.
            scanManager.releaseScanManager();
            assertEquals(SdkStatus.NOT_PERMIT, scanManager.startRead());
            assertEquals(SdkStatus.NOT_PERMIT, scanManager.removeDataListener(listener));
        }
    }

    @Test
    public void dataListenerGetsLabelsWithAndWithoutAimPrefix() throws Exception {
        // The UNKNOWN label never appears in the results asserted below; only the CODE128 and
        // QRCODE labels come back.
        ScannerHost.labels("CODE128 ABC-123", "QRCODE https://example.org", "UNKNOWN 1");
        ScanManager scanManager = create("FB");
        assertEquals(SdkStatus.SUCCESS, scanManager.addDataListener(listener));
        assertEquals(SdkStatus.ALREADY_EXIST, scanManager.addDataListener(listener));
        // A null listener answers FAIL, while removing a listener that was not added answers
        // INVALID_PARAM.
        assertEquals(SdkStatus.FAIL, scanManager.addDataListener(null));

        DataFormat format = new DataFormat();
        // Filling format from the device first means setting it back keeps the fields this test
        // leaves alone.
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(format));
        format.prefixAimId = true;
        format.suffix = "#";
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(format));
        // With prefixAimId each entry starts with its type's AIM identifier (]C0 for CODE128, ]Q1
        // for QRCODE), and the suffix follows the data.
        assertEquals(Arrays.asList("]C0ABC-123#", "]Q1https://example.org#"), read(scanManager));
        assertEquals(DecodeResult.Result.SUCCESS, results.get(0).getResult());
        assertEquals(Arrays.asList("CODE128", "QRCODE"), results.get(0).getCodeTypeList());
        // getRawData holds the bare label bytes, without prefix or suffix.
        assertArrayEquals("ABC-123".getBytes(), results.get(0).getRawData());

        format.prefixAimId = false;
        format.suffix = "";
        scanManager.setConfig(format);
        CodeType codeType = new CodeType();
        scanManager.getConfig(codeType);
        // With QR disabled and prefix and suffix cleared, only the CODE128 label comes back, as
        // plain ABC-123.
        codeType.qrCode = false;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(codeType));
        assertEquals(Arrays.asList("ABC-123"), read(scanManager));

        // With no labels the read still delivers one result, marked TIMEOUT.
        ScannerHost.labels();
        read(scanManager);
        assertEquals(DecodeResult.Result.TIMEOUT, results.get(0).getResult());

        assertEquals(SdkStatus.SUCCESS, scanManager.removeDataListener(listener));
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.removeDataListener(listener));
        // With the listener removed the read still succeeds, but results keeps only the entry from
        // the read before, so nothing new was delivered.
        assertEquals(SdkStatus.SUCCESS, scanManager.startRead());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
    }

    @Test
    public void singleResultModelsDeliverTheFirstLabel() throws Exception {
        // Two labels are queued, but 3A delivers a result whose single-item getters answer with
        // the first.
        ScannerHost.labels("CODE39 X1", "EAN13 4006381333931");
        ScanManager scanManager = create("3A");
        scanManager.addDataListener(listener);
        read(scanManager);
        assertEquals("X1", results.get(0).getData());
        assertEquals("CODE39", results.get(0).getCodeType());
    }

    @Test
    public void multipleReadOnDdReportsEachLabel() throws Exception {
        ScannerHost.labels("DATAMATRIX DM-1", "EAN13 4006381333931");
        ScanManager scanManager = create("DD");
        List<MultipleDecodeResult> statuses = new ArrayList<>();
        ScanManager.StatusListener statusListener = statuses::add;
        assertEquals(SdkStatus.SUCCESS, scanManager.addStatusListener(statusListener));
        assertEquals(SdkStatus.ALREADY_EXIST, scanManager.addStatusListener(statusListener));
        SparseArray<Integer> codes = new SparseArray<>();
        codes.put(1, MultipleOutputStatus.MULTIPLE_OUTPUT_ACTIVE);
        assertEquals(SdkStatus.SUCCESS, scanManager.setMultipleOutputCodes(new MultipleOutputStatus("", codes)));
        // The code set active just above is cleared again, so the multiple read runs after both
        // calls succeed.
        assertEquals(SdkStatus.SUCCESS, scanManager.clearMultipleOutputCodes());

        assertEquals(SdkStatus.SUCCESS, scanManager.startMultipleRead());
        // The multiple read posts two statuses: READSTART, then FIXED holding every label, with
        // code ids 1 and 2 in label order.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, statuses.size());
        assertEquals(MultipleDecodeResult.Result.READSTART, statuses.get(0).getResult());
        MultipleDecodeResult fixed = statuses.get(1);
        assertEquals(MultipleDecodeResult.Result.FIXED, fixed.getResult());
        assertEquals(Arrays.asList("DM-1", "4006381333931"), fixed.getDataList());
        assertEquals(Arrays.asList(1, 2), fixed.getCodeIdList());

        assertEquals(SdkStatus.SUCCESS, scanManager.removeStatusListener(statusListener));
        assertEquals(SdkStatus.INVALID_PARAM, scanManager.removeStatusListener(statusListener));
    }

    @Test
    public void readingControlAndConfigGroups() throws Exception {
        ScannerHost.labels("CODE128 A");
        ScanManager scanManager = create("4D");
        scanManager.addDataListener(listener);
        scanManager.startRead();
        // Stopping before the looper runs means the queued read delivers nothing.
        scanManager.stopRead();
        assertFalse(scanManager.isReading());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isEmpty());

        assertTrue(scanManager.lockScanner());
        // While the scanner is locked, startRead answers NOT_PERMIT.
        assertEquals(SdkStatus.NOT_PERMIT, scanManager.startRead());
        assertTrue(scanManager.unlockScanner());

        // Config groups keep separate settings. The prefix is set in the current group, so in
        // group+1 the data is plain "A", and switching back gives "L:A" again.
        int group = scanManager.getConfigGroupId();
        DataFormat format = new DataFormat();
        scanManager.getConfig(format);
        format.prefix = "L:";
        scanManager.setConfig(format);
        assertEquals(SdkStatus.SUCCESS, scanManager.changeConfigGroupId(group + 1));
        assertEquals(group + 1, scanManager.getConfigGroupId());
        assertEquals(Arrays.asList("A"), read(scanManager));
        scanManager.changeConfigGroupId(group);
        assertEquals(Arrays.asList("L:A"), read(scanManager));

        assertEquals(SdkStatus.SUCCESS, scanManager.clearCollectedCodes());
        // clearCollectedCodes, sendData and sendDataWithEditorAction all succeed on 4D with a
        // loaded device.
        assertEquals(SdkStatus.SUCCESS, scanManager.sendData("abc", 0, 0));
        assertEquals(SdkStatus.SUCCESS, scanManager.sendDataWithEditorAction("abc"));
        // 4D refuses illumination, while DD below accepts both start and stop.
        assertEquals(SdkStatus.NOT_SUPPORT, scanManager.startIllumination());

        ScanManager dd = create("DD");
        assertEquals(SdkStatus.SUCCESS, dd.startIllumination());
        assertEquals(SdkStatus.SUCCESS, dd.stopIllumination());
    }

    @Test
    public void scanParamsRoundTripWithPerModelRefusals() throws Exception {
        for (String model : new String[]{"FB", "4D"}) {
            ScanManager scanManager = create(model);
            ScanParams params = new ScanParams();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(params));
            // FB and 4D both accept these values and return them unchanged.
            params.trigger.triggerMode = Trigger.TriggerMode.HANDS_FREE;
            params.trigger.scannerTimeout = 7;
            params.decoder.illuminationLed = Decoder.IlluminationLed.PARAM1;
            params.target.decodeArea = Target.DecodeArea.NARROW_2D;
            assertEquals(model, SdkStatus.SUCCESS, scanManager.setConfig(params));

            ScanParams back = new ScanParams();
            scanManager.getConfig(back);
            assertEquals(Trigger.TriggerMode.HANDS_FREE, back.trigger.triggerMode);
            assertEquals(7, back.trigger.scannerTimeout);
            assertEquals(Decoder.IlluminationLed.PARAM1, back.decoder.illuminationLed);
            assertEquals(Target.DecodeArea.NARROW_2D, back.target.decodeArea);

            back.trigger.triggerMode = Trigger.TriggerMode.CONTINUOUS;
            // Both models refuse the CONTINUOUS trigger mode, and then the VERY_NARROW_2D decode
            // area, with INVALID_PARAM.
            assertEquals(model, SdkStatus.INVALID_PARAM, scanManager.setConfig(back));
            back.trigger.triggerMode = Trigger.TriggerMode.HANDS_FREE;
            back.target.decodeArea = Target.DecodeArea.VERY_NARROW_2D;
            assertEquals(model, SdkStatus.INVALID_PARAM, scanManager.setConfig(back));
        }

        ScanManager fb = create("FB");
        ScanParams named = new ScanParams();
        fb.getConfig(named);
        // illuminationLed takes a name string; after set and get it equals the PARAM2 constant.
        named.decoder.illuminationLed = "PARAM2";
        assertEquals(SdkStatus.SUCCESS, fb.setConfig(named));
        fb.getConfig(named);
        assertEquals(Decoder.IlluminationLed.PARAM2, named.decoder.illuminationLed);

        ScanManager b6 = create("6B");
        // The same object, last filled from FB, is set on 6B with PARAM1 and reads back PARAM1.
        named.decoder.illuminationLed = "PARAM1";
        assertEquals(SdkStatus.SUCCESS, b6.setConfig(named));
        b6.getConfig(named);
        assertEquals(Decoder.IlluminationLed.PARAM1, named.decoder.illuminationLed);

        ScanManager dd = create("DD");
        ScanParams params = new ScanParams();
        dd.getConfig(params);
        // DD accepts PARAM3 but refuses ALL with INVALID_PARAM.
        params.decoder.illuminationLed = "PARAM3";
        assertEquals(SdkStatus.SUCCESS, dd.setConfig(params));
        params.decoder.illuminationLed = "ALL";
        assertEquals(SdkStatus.INVALID_PARAM, dd.setConfig(params));
    }

    @Test
    public void scanParamsAndOcrRoundTripOnTheOwnLayoutsOf3aAnd6b() throws Exception {
        // 3A and 6B both start with illumination DISABLE, and both round-trip their scan and OCR
        // settings.
        for (String model : new String[]{"3A", "6B"}) {
            ScanManager scanManager = create(model);
            ScanParams params = new ScanParams();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(params));
            assertEquals(model, Decoder.IlluminationLed.DISABLE, params.decoder.illuminationLed);
            params.decoder.illuminationLed = Decoder.IlluminationLed.PARAM1;
            params.trigger.scannerTimeout = 9;
            assertEquals(model, SdkStatus.SUCCESS, scanManager.setConfig(params));
            ScanParams back = new ScanParams();
            scanManager.getConfig(back);
            assertEquals(model, Decoder.IlluminationLed.PARAM1, back.decoder.illuminationLed);
            assertEquals(model, 9, back.trigger.scannerTimeout);

            Ocr ocr = new Ocr();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(ocr));
            // successAlertBoundary 2 and alertFailureBoundary 5 must both come back unchanged,
            // along with the background level and the substring count.
            ocr.ocrDetection.confidenceLevel.successAlertBoundary = 2;
            ocr.ocrDetection.confidenceLevel.alertFailureBoundary = 5;
            ocr.ocrDetection.backgroundIrregularLevel = Ocr.BackgroundIrregularLevel.LIGHT;
            ocr.ocrTarget.substringCounts = 3;
            assertEquals(model, SdkStatus.SUCCESS, scanManager.setConfig(ocr));
            Ocr ocrBack = new Ocr();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(ocrBack));
            assertEquals(model, 2, ocrBack.ocrDetection.confidenceLevel.successAlertBoundary);
            assertEquals(model, 5, ocrBack.ocrDetection.confidenceLevel.alertFailureBoundary);
            assertEquals(model, Ocr.BackgroundIrregularLevel.LIGHT, ocrBack.ocrDetection.backgroundIrregularLevel);
            assertEquals(model, 3, ocrBack.ocrTarget.substringCounts);
        }
    }

    @Test
    public void userFeedbackAndDataOutputRoundTripOnEachModel() throws Exception {
        // On every model key stroke output starts enabled, and disabling it round-trips together
        // with the intent action and the feedback fields.
        for (String model : new String[]{"FB", "3A", "6B", "4D", "DD"}) {
            ScanManager scanManager = create(model);
            UserFeedback feedback = new UserFeedback();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(feedback));
            feedback.success.vibrator = true;
            feedback.error.pattern.repeatCount = 3;
            assertEquals(model, SdkStatus.SUCCESS, scanManager.setConfig(feedback));
            UserFeedback feedbackBack = new UserFeedback();
            scanManager.getConfig(feedbackBack);
            assertTrue(model, feedbackBack.success.vibrator);
            assertEquals(model, 3, feedbackBack.error.pattern.repeatCount);

            DataOutput output = new DataOutput();
            assertEquals(model, SdkStatus.SUCCESS, scanManager.getConfig(output));
            assertTrue(model, output.keyStrokeOutput.enabled);
            output.keyStrokeOutput.enabled = false;
            output.intentOutput.action = "my.ACTION";
            assertEquals(model, SdkStatus.SUCCESS, scanManager.setConfig(output));
            DataOutput outputBack = new DataOutput();
            scanManager.getConfig(outputBack);
            assertFalse(model, outputBack.keyStrokeOutput.enabled);
            assertEquals(model, "my.ACTION", outputBack.intentOutput.action);
        }
    }

    @Test
    public void symbologyAndOcrRoundTrip() throws Exception {
        ScanManager scanManager = create("DD");
        Code128 code128 = new Code128();
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(code128));
        code128.decodeMatchCount = 3;
        code128.maxLength = 20;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(code128));
        Code128 back = new Code128();
        scanManager.getConfig(back);
        assertEquals(3, back.decodeMatchCount);
        assertEquals(20, back.maxLength);

        Ocr ocr = new Ocr();
        assertEquals(SdkStatus.SUCCESS, scanManager.getConfig(ocr));
        ocr.ocrTarget.substringCounts = 2;
        // values()[1] takes the second year format whatever its name, so the enum needs at least
        // two constants.
        ocr.ocrDateInput.year.format = Ocr.YearFormat.values()[1];
        ocr.ocrDetection.confidenceLevel.successAlertBoundary = 3;
        assertEquals(SdkStatus.SUCCESS, scanManager.setConfig(ocr));
        Ocr ocrBack = new Ocr();
        scanManager.getConfig(ocrBack);
        assertEquals(2, ocrBack.ocrTarget.substringCounts);
        assertEquals(Ocr.YearFormat.values()[1], ocrBack.ocrDateInput.year.format);
        assertEquals(3, ocrBack.ocrDetection.confidenceLevel.successAlertBoundary);
    }

    @Test
    public void tuningOnFbAndFloatingTriggerOnDd() throws Exception {
        ScanManager fb = create("FB");
        TuningParams tuning = new TuningParams();
        // The same tuning object is later passed to DD. There it is refused with NOT_SUPPORT, and
        // the refused getConfig resets bankValid to 0.
        tuning.bankValid = 3;
        tuning.isTuned = true;
        assertEquals(SdkStatus.SUCCESS, fb.setConfig(tuning));
        TuningParams back = new TuningParams();
        assertEquals(SdkStatus.SUCCESS, fb.getConfig(back));
        assertEquals(3, back.bankValid);
        assertTrue(back.isTuned);

        ScanManager dd = create("DD");
        assertEquals(SdkStatus.NOT_SUPPORT, dd.setConfig(tuning));
        assertEquals(SdkStatus.NOT_SUPPORT, dd.getConfig(tuning));
        assertEquals(0, tuning.bankValid);

        FloattrigParams floattrig = new FloattrigParams();
        assertEquals(SdkStatus.SUCCESS, dd.getConfig(floattrig));
        // The floating-trigger fields are set on DD and must come back in a new object.
        floattrig.liveview.mode = true;
        floattrig.liveviewPosition.top = 40;
        floattrig.liveviewSize.width = 200;
        assertEquals(SdkStatus.SUCCESS, dd.setConfig(floattrig));
        FloattrigParams floatBack = new FloattrigParams();
        dd.getConfig(floatBack);
        assertTrue(floatBack.liveview.mode);
        assertEquals(40, floatBack.liveviewPosition.top);
        assertEquals(200, floatBack.liveviewSize.width);
        // create("DD") posed DD last, so FB is posed again before fb refuses the floating trigger
        // with NOT_SUPPORT.
        ModelPose.pose("FB");
        assertEquals(SdkStatus.NOT_SUPPORT, fb.setConfig(floattrig));
    }
}
