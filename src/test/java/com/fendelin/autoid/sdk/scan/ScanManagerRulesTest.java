/*
 * Tests ScanManager's refusal rules when its device could not be loaded. A directory is planted
 * where the model's jar goes, so createScanManager ends with mScanManager null. One sweep calls
 * every public instance method by reflection on DD and FB and checks that each answer is the
 * default for its type. Other checks show that model-specific NOT_SUPPORT answers, and getConfig's
 * reset of the caller's object, come before that check. With a bare Object as device, some calls
 * answer FAIL or 0 rather than throwing.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.SparseArray;

import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.floattrigparams.FloattrigParams;
import com.fendelin.autoid.sdk.scan.floattrigparams.Liveview;
import com.fendelin.autoid.sdk.scan.scanparams.MultipleOutputStatus;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Aztec;
import com.fendelin.autoid.sdk.scan.scanparams.codeParams.Maxi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ScanManagerRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A ScanManager whose device could not be loaded: a directory in the place of the jar makes
     * the constructor's copy throw IOException, as a full or broken files dir would.
     */
    private ScanManager unloadable(String model) throws Exception {
        ScannerHost.freshDevice(model);
        // The unknown model "none" is served with the DD jar, so that is the path to block; the
        // first test confirms it ends as ScanManagerDD.
        String jar = ("none".equals(model) ? "DD" : model) + ".jar";
        File blocker = new File(context.getFilesDir(), jar);
        // mkdirs must create the directory here. If anything already sits at that path the test
        // fails at this point rather than loading a working device.
        assertTrue(blocker.mkdirs());
        try {
            ScanManager scanManager = ScanManager.createScanManager(context);
            assertNull(model, scanManager.mScanManager);
            return scanManager;
        } finally {
            // Deleted in finally so later tests can copy the jar again, even when the null assert
            // above fails; delete works because the directory is empty.
            assertTrue(blocker.delete());
        }
    }

    /**
     * Builds one argument per parameter type. Primitives, strings, the two listener interfaces and
     * MultipleOutputStatus (with an empty code array) get fixed values, and any other type is
     * default-constructed. A new public parameter type without a public no-argument constructor
     * therefore makes the sweep throw.
     */
    private static Object argumentFor(Class<?> type) throws Exception {
        if (type == int.class) {
            return 1;
        }
        if (type == String.class) {
            return "x";
        }
        if (type == ScanManager.DataListener.class) {
            return (ScanManager.DataListener) result -> { };
        }
        if (type == ScanManager.StatusListener.class) {
            return (ScanManager.StatusListener) result -> { };
        }
        if (type == MultipleOutputStatus.class) {
            return new MultipleOutputStatus("", new SparseArray<Integer>());
        }
        return type.getConstructor().newInstance();
    }

    /**
     * Key for the exception maps: the name, then each simple parameter type followed by a comma,
     * so setConfig(TuningParams) becomes "setConfig(TuningParams,)".
     */
    private static String signature(Method method) {
        StringBuilder sb = new StringBuilder(method.getName()).append('(');
        for (Class<?> type : method.getParameterTypes()) {
            sb.append(type.getSimpleName()).append(',');
        }
        return sb.append(')').toString();
    }

    @Test
    public void nullContextGivesNoManagerAndAnUnknownModelGetsDd() throws Exception {
        // A null context gives no manager object at all.
        assertNull(ScanManager.createScanManager(null));
        assertSame(ScanManagerDD.class, unloadable("none").getClass());
    }

    @Test
    public void everyCallIsRefusedWhenTheDeviceCannotBeLoaded() throws Exception {
        // Refusals decided by the model before the NOT_PERMIT check; every other public call
        // answers NOT_PERMIT, false, 0 or nothing. DD and FB together reach every NOT_PERMIT check.
        Map<String, Map<String, SdkStatus>> exceptions = new HashMap<>();
        Map<String, SdkStatus> dd = new HashMap<>();
        dd.put("setConfig(TuningParams,)", SdkStatus.NOT_SUPPORT); // FB only
        dd.put("getConfig(TuningParams,)", SdkStatus.NOT_SUPPORT); // FB only
        exceptions.put("DD", dd);
        Map<String, SdkStatus> fb = new HashMap<>();
        fb.put("addStatusListener(StatusListener,)", SdkStatus.NOT_SUPPORT); // DD only
        fb.put("removeStatusListener(StatusListener,)", SdkStatus.NOT_SUPPORT); // DD only
        fb.put("setConfig(FloattrigParams,)", SdkStatus.NOT_SUPPORT); // DD and 4D only
        fb.put("getConfig(FloattrigParams,)", SdkStatus.NOT_SUPPORT); // DD and 4D only
        exceptions.put("FB", fb);

        for (String model : Arrays.asList("DD", "FB")) {
            ScanManager scanManager = unloadable(model);
            // Copied so each call can remove its own entry. Anything still left after the loop was
            // never reached and fails the test.
            Map<String, SdkStatus> left = new HashMap<>(exceptions.get(model));
            int called = 0;
            for (Method method : ScanManager.class.getDeclaredMethods()) {
                // Only public instance methods are swept; static ones such as createScanManager
                // are left out.
                if (!Modifier.isPublic(method.getModifiers()) || Modifier.isStatic(method.getModifiers())) {
                    continue;
                }
                Class<?>[] types = method.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = argumentFor(types[i]);
                }
                String name = model + " " + signature(method);
                Object answer;
                try {
                    answer = method.invoke(scanManager, args);
                } catch (InvocationTargetException e) {
                    // Any exception thrown inside the method fails the test, naming the model and
                    // the call.
                    throw new AssertionError(name + " threw", e.getCause());
                }
                called++;
                Class<?> returns = method.getReturnType();
                if (returns == SdkStatus.class) {
                    // Removing the entry gives the expected refusal and also marks it as met.
                    SdkStatus refusal = left.remove(signature(method));
                    assertEquals(name, refusal != null ? refusal : SdkStatus.NOT_PERMIT, answer);
                } else if (returns == boolean.class) {
                    assertEquals(name, false, answer);
                } else if (returns == int.class) {
                    assertEquals(name, 0, answer);
                } else {
                    // Any other return type must be void, so a new public method that returns an
                    // object fails here until the sweep learns its default.
                    assertSame(name, void.class, returns);
                }
            }
            assertTrue(model + " exceptions not met: " + left, left.isEmpty());
            // getDeclaredMethods sees only methods declared on ScanManager itself. This floor of
            // 60 catches a sweep that quietly finds too few.
            assertTrue(model + " called " + called, called > 60);
            assertNull(scanManager.mScanManager);
        }
    }

    @Test
    public void modelRefusalsAreDecidedBeforeAnyDeviceCall() throws Exception {
        // Decided before the NOT_PERMIT check (the sweep above shows that order for each call):
        // the model beats the null-listener rule, and getConfig resets the caller's object.
        ScanManager unloaded = unloadable("6B");
        assertEquals(SdkStatus.NOT_SUPPORT, unloaded.addStatusListener(null));
        FloattrigParams floattrig = new FloattrigParams();
        floattrig.liveview.mode = true;
        floattrig.liveviewSize.width = 5;
        // Even when refused, getConfig resets the caller's object: mode goes to false, transparent
        // to DISABLE and width to 0, instead of keeping the values set above.
        assertEquals(SdkStatus.NOT_SUPPORT, unloaded.getConfig(floattrig));
        assertFalse(floattrig.liveview.mode);
        assertEquals(Liveview.Transparent.DISABLE, floattrig.liveview.transparent);
        assertEquals(0, floattrig.liveviewSize.width);

        // Decided after the NOT_PERMIT check but before the device is used: a manager that holds
        // a device object and no ReflectionUtil throws on any device call.
        for (String model : Arrays.asList("3A", "6B", "DD", "none")) {
            ScanManager scanManager = unloadable(model);
            // The bare Object passes the null check. These calls answer FAIL or 0 instead of
            // passing the device-call exception on.
            scanManager.mScanManager = new Object();
            boolean dd = "DD".equals(model);
            if (!"none".equals(model)) {
                assertEquals(model, 0, scanManager.getConfigGroupId());
                assertEquals(model, SdkStatus.FAIL, scanManager.changeConfigGroupId(1));
                assertEquals(model, SdkStatus.FAIL, scanManager.clearCollectedCodes());
            }
            // Multiple read, its output codes, and Maxi and Aztec settings are refused on every
            // model here except DD. getConfig still zeroes the objects, so maxLength 9 and
            // minLength 2 both come back 0.
            if (!dd) {
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.startMultipleRead());
                scanManager.stopMultipleRead();
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.setMultipleOutputCodes(null));
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.clearMultipleOutputCodes());
                Maxi maxi = new Maxi();
                maxi.maxLength = 9;
                Aztec aztec = new Aztec();
                aztec.minLength = 2;
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.setConfig(maxi));
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.getConfig(maxi));
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.setConfig(aztec));
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.getConfig(aztec));
                assertEquals(model, 0, maxi.maxLength);
                assertEquals(model, 0, aztec.minLength);
            }
            // Illumination is refused except on DD and 6B.
            if (!dd && !"6B".equals(model)) {
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.startIllumination());
                assertEquals(model, SdkStatus.NOT_SUPPORT, scanManager.stopIllumination());
            }
            if ("none".equals(model)) {
                // For "none", sending data with the bare device answers FAIL.
                assertEquals(SdkStatus.FAIL, scanManager.sendData("x", 66, 0));
                assertEquals(SdkStatus.FAIL, scanManager.sendDataWithEditorAction("x"));
            }
        }
    }
}
