/*
 * Tests DecodeResult and MultipleDecodeResult. Each must copy the caller's list and the byte and
 * int arrays inside it, and the single-item getters must answer for the first entry. Out-of-range
 * indexes and a null list must yield one empty data object, shared across instances. Both must
 * come back unchanged from a Parcel. DecodeResult's list getters depend on the posed model and
 * return null on 3A and 6B, while MultipleDecodeResult's lists come on every model.
 */
package com.fendelin.autoid.sdk.scan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.fendelin.autoid.sdk.ModelPose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DecodeResultTest {

    /**
     * The two entries differ in type, data and array length, so a swapped or lost entry shows up
     * in the asserts.
     */
    private static ArrayList<DecodeData> twoCodes() {
        ArrayList<DecodeData> list = new ArrayList<>();
        list.add(new DecodeData("QR", new byte[]{1, 2}, "first"));
        list.add(new DecodeData("EAN13", new byte[]{3}, "second"));
        return list;
    }

    private static ArrayList<MultipleDecodeData> twoMultipleCodes() {
        ArrayList<MultipleDecodeData> list = new ArrayList<>();
        // The first entry uses the five-argument constructor with code id 1. The second omits the
        // id, and the asserts below expect 0 for it.
        list.add(new MultipleDecodeData("QR", new byte[]{1, 2}, "first", new int[]{7}, 1));
        list.add(new MultipleDecodeData("EAN13", new byte[]{3}, "second", new int[]{8, 9}));
        return list;
    }

    @Test
    public void decodeResultCopiesItsListAndAnswersEmptyDataOutOfRangeAndNullListsOn3A6B() {
        ModelPose.pose("DD");
        ArrayList<DecodeData> callers = twoCodes();
        DecodeResult result = new DecodeResult(DecodeResult.Result.SUCCESS, callers);
        // The caller's array and list are changed after construction. The result must still report
        // bytes 1,2 and two entries, so the constructor copies both the list and the arrays in it.
        callers.get(0).getRawData()[0] = 9;
        callers.clear();
        callers.add(new DecodeData("X", new byte[0], "later"));

        assertEquals(DecodeResult.Result.SUCCESS, result.getResult());
        assertEquals(2, result.getDecodeDataCount());
        // With no index given, the getters answer for entry 0: QR, bytes 1,2 and "first".
        assertEquals("QR", result.getCodeType());
        assertArrayEquals(new byte[]{1, 2}, result.getRawData());
        assertEquals("first", result.getData());
        assertEquals(Arrays.asList("QR", "EAN13"), result.getCodeTypeList());
        assertEquals(Arrays.asList("first", "second"), result.getDataList());
        List<byte[]> raw = result.getRawDataList();
        assertArrayEquals(new byte[]{3}, raw.get(1));

        // Out of range on both sides, and an empty (null-list) result, give the one shared empty data.
        DecodeData empty = result.getDecodeData(2);
        assertSame(empty, result.getDecodeData(-1));
        // TIMEOUT with a null list gives an empty string, a zero-length array and an empty list,
        // never null.
        DecodeResult none = new DecodeResult(DecodeResult.Result.TIMEOUT, null);
        assertSame(empty, none.getDecodeData());
        assertEquals("", none.getCodeType());
        assertEquals("", none.getData());
        assertEquals(0, none.getRawData().length);
        assertEquals(0, none.getDataList().size());

        // The same result, built while posed as DD, returns null lists once 3A or 6B is posed,
        // while getData still answers. The model is therefore read at each call, not at
        // construction.
        for (String model : new String[]{"3A", "6B"}) {
            ModelPose.pose(model);
            assertNull(model, result.getCodeTypeList());
            assertNull(model, result.getRawDataList());
            assertNull(model, result.getDataList());
            assertEquals(model, "first", result.getData());
        }
    }

    @Test
    public void multipleDecodeResultCopiesItsListAndAnswersEmptyDataOutOfRangeOnEveryModel() {
        ModelPose.pose("3A");
        ArrayList<MultipleDecodeData> callers = twoMultipleCodes();
        MultipleDecodeResult result = new MultipleDecodeResult(MultipleDecodeResult.Result.FIXED, callers);
        // The caller's ver data is zeroed and its first entry removed. The result still has count
        // 2 and ver data 7, so the arrays are copied here as well.
        callers.get(0).getVerData()[0] = 0;
        callers.remove(0);

        assertEquals(2, result.getDecodeDataCount());
        assertEquals("QR", result.getCodeType());
        assertEquals(1, result.getCodeId());
        assertEquals("first", result.getData());
        assertArrayEquals(new byte[]{1, 2}, result.getRawData());
        assertArrayEquals(new int[]{7}, result.getVerData());
        // No model check here: the lists come on 3A too; the four-argument data has id 0.
        assertEquals(Arrays.asList("QR", "EAN13"), result.getCodeTypeList());
        assertEquals(Arrays.asList(1, 0), result.getCodeIdList());
        assertEquals(Arrays.asList("first", "second"), result.getDataList());
        assertArrayEquals(new byte[]{3}, result.getRawDataList().get(1));
        assertArrayEquals(new int[]{8, 9}, result.getVerDataList().get(1));

        MultipleDecodeData empty = result.getDecodeData(2);
        assertSame(empty, result.getDecodeData(-1));
        // The READSTART result with a null list returns the very object that the other result gave
        // for index 2, so the empty value is shared across instances.
        MultipleDecodeResult none = new MultipleDecodeResult(MultipleDecodeResult.Result.READSTART, null);
        assertSame(empty, none.getDecodeData());
        assertEquals("", none.getCodeType());
        assertEquals(0, none.getCodeId());
        assertEquals(0, none.getRawData().length);
        assertEquals(0, none.getVerData().length);
        // Unlike the DecodeResult lists on 3A, getCodeIdList answers an empty list here, not null.
        assertNotNull(none.getCodeIdList());
        assertEquals(0, none.getCodeIdList().size());
    }

    @Test
    public void bothResultsSurviveAParcelRoundTrip() {
        // Posed as DD so the read-back DecodeResult returns its lists instead of null.
        ModelPose.pose("DD");
        Parcel parcel = Parcel.obtain();
        new DecodeResult(DecodeResult.Result.ALERT, twoCodes()).writeToParcel(parcel, 0);
        // Rewinding to 0 makes CREATOR read from the start of what writeToParcel wrote; recycle
        // then hands the Parcel back.
        parcel.setDataPosition(0);
        DecodeResult back = DecodeResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(DecodeResult.Result.ALERT, back.getResult());
        assertEquals(Arrays.asList("QR", "EAN13"), back.getCodeTypeList());
        assertEquals(Arrays.asList("first", "second"), back.getDataList());
        assertArrayEquals(new byte[]{1, 2}, back.getRawDataList().get(0));
        assertArrayEquals(new byte[]{3}, back.getRawDataList().get(1));

        parcel = Parcel.obtain();
        // The round trip must keep each entry's code id, including the defaulted 0, and ver data
        // arrays of different lengths.
        new MultipleDecodeResult(MultipleDecodeResult.Result.READING, twoMultipleCodes()).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        MultipleDecodeResult multiple = MultipleDecodeResult.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(MultipleDecodeResult.Result.READING, multiple.getResult());
        assertEquals(Arrays.asList("QR", "EAN13"), multiple.getCodeTypeList());
        assertEquals(Arrays.asList(1, 0), multiple.getCodeIdList());
        assertEquals(Arrays.asList("first", "second"), multiple.getDataList());
        assertArrayEquals(new byte[]{3}, multiple.getRawDataList().get(1));
        assertArrayEquals(new int[]{7}, multiple.getVerDataList().get(0));
        assertArrayEquals(new int[]{8, 9}, multiple.getVerDataList().get(1));
    }
}
