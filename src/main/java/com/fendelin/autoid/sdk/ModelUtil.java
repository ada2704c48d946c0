/*
 * Identifies the running device's model family by hashing a fixed-length prefix of Build.MODEL
 * with SHA-256 and comparing the hex digest against per-family tables of digests. Each family
 * check computes its answer on the first call and stores it in a static tri-state field, so later
 * calls skip the hashing and return the cached result. The combined checks, is4D and
 * isFendelinDevice, OR the single-family checks in a fixed order and stop at the first match.
 */
package com.fendelin.autoid.sdk;

import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class ModelUtil {

    /**
     * Tri-state cache shared by the check methods below: -1 means not yet computed, 0 means no
     * match, 1 means match. The fields are static, so a result lasts for the life of the process,
     * which suits Build.MODEL since it is a fixed build constant.
     */
    static int mIsDD_ret = -1;
    static int mIs4DA_ret = -1;
    static int mIs4DE_ret = -1;
    static int mIs6B_ret = -1;
    static int mIsFB_ret = -1;
    static int mIs3A_ret = -1;

    /**
     *  起動している機種が 4DA or 4DE かを判断する
     *  Res.：機種が 4DA or 4DE の場合はtrue、それ以外はfalse
     */
    public static boolean is4D() {
        // Short-circuits: when is4DA matches, is4DE is not evaluated and its cache stays at -1.
        return is4DA() || is4DE();
    }

    /**
     *  起動している機種がDDかを判断する
     *  Res.：機種がDDの場合はtrue、それ以外はfalse
     */
    public static boolean isDD() {
        if (mIsDD_ret >= 0) {
            return mIsDD_ret > 0;
        }

        // Storing 0 before the loop also caches a negative answer, so a device that matches no
        // entry is not hashed again on the next call.
        mIsDD_ret = 0;
        // The prefix is hashed again for each entry, so a table of three entries costs up to three
        // SHA-256 runs on the first call.
        for (String hash : ddModelHashes ) {
            // The prefix length must match the one the table entries were hashed from: 5
            // characters here, 6 for 4DA, and 4 for FB and 3A. If Build.MODEL is shorter than the
            // prefix, it matches no entry.
            if (Build.MODEL.length() >= 5 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 5)))) {
                mIsDD_ret = 1;
                break;
            }
        }

        return mIsDD_ret > 0;
    }

    /**
     *  起動している機種が 4DA かを判断する
     *  Res.：機種が 4DA の場合はtrue、それ以外はfalse
     */
    public static boolean is4DA() {
        if (mIs4DA_ret >= 0) {
            return mIs4DA_ret > 0;
        }

        mIs4DA_ret = 0;
        for (String hash : model4daHashes ) {
            if (Build.MODEL.length() >= 6 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 6)))) {
                mIs4DA_ret = 1;
                break;
            }
        }

        return mIs4DA_ret > 0;
    }

    /**
     *  起動している機種が 4DE かを判断する
     *  Res.：機種が 4DE の場合はtrue、それ以外はfalse
     */
    public static boolean is4DE() {
        if (mIs4DE_ret >= 0) {
            return mIs4DE_ret > 0;
        }

        mIs4DE_ret = 0;
        for (String hash : model4deHashes ) {
            if (Build.MODEL.length() >= 5 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 5)))) {
                mIs4DE_ret = 1;
                break;
            }
        }

        return mIs4DE_ret > 0;
    }

    /**
     *  起動している機種が 6B かを判断する
     *  Res.：機種が 6B の場合はtrue、それ以外はfalse
     */
    public static boolean is6B() {
        if (mIs6B_ret >= 0) {
            return mIs6B_ret > 0;
        }

        mIs6B_ret = 0;
        for (String hash : model6bHashes ) {
            if (Build.MODEL.length() >= 5 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 5)))) {
                mIs6B_ret = 1;
                break;
            }
        }

        return mIs6B_ret > 0;
    }

    /**
     *  起動している機種がFBかを判断する
     *  Res.：機種がFBの場合はtrue、それ以外はfalse
     */
    public static boolean isFB() {
        if (mIsFB_ret >= 0) {
            return mIsFB_ret > 0;
        }

        mIsFB_ret = 0;
        for (String hash : modelFbHashes ) {
            if (Build.MODEL.length() >= 4 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 4)))) {
                mIsFB_ret = 1;
                break;
            }
        }

        return mIsFB_ret > 0;
    }

    /**
     *  起動している機種が3Aかを判断する
     *  Res.：機種が3Aの場合はtrue、それ以外はfalse
     */
    public static boolean is3A() {
        if (mIs3A_ret >= 0) {
            return mIs3A_ret > 0;
        }

        mIs3A_ret = 0;
        for (String hash : model3aHashes ) {
            if (Build.MODEL.length() >= 4 && hash.equals((new ModelUtil()).makeHash(Build.MODEL.substring(0, 4)))) {
                mIs3A_ret = 1;
                break;
            }
        }

        return mIs3A_ret > 0;
    }

    /**
     *  起動している機器が対応機種のいずれかかを判断する
     *  Res.：機器が対応機種の場合はtrue、それ以外はfalse
     */
    public static boolean isFendelinDevice() {
        // Evaluation stops at the first family that matches, which leaves the caches of the later
        // families unset.
        return is4D() || isDD() || is6B() || isFB() || is3A();
    }



    /* DD or 4DA or 4DE or 6B or FB or 3A / Sha256 */
    final static String ddModelHashes[] = {
        "4e159997b5c575f56cd9bfe9bd07629fe2ba29e94ba823fc03dfc1ad6132ba26",
        "dd269d9c9cfe81f4c959951af51af20083782993d74967f6621cf52975cd18e0",
        "728c110a7498316f683a5a61766c9ab2ae88028ee775f3ec9e308a23dc756ed2",
    };

    final static String model4daHashes[] = {
        "26b3e54688c21cf7f628549002e50eadd3f04b89b0868b7de7ce9405dbb0eb6a",
        "6056ca946cf1c55ab8797b48d714137ba16634bcbab371a2db9e24e8cc3a8ce6",
    };

    final static String model4deHashes[] = {
        "4cf4845108e404a8a5c2e7d6f6a80cc3bb211cad090a34d589dc05f720067750",
    };

    final static String model6bHashes[] = {
        "016dfcba9e17e862321f57a8c1b51690db82b9b1e2f92899c7c7a795fa9f1973",
        "ef77c4ad9aaeb72b251243d2a12d9a9092e60b64e8e94c17442aa785b034bda3",
    };

    final static String modelFbHashes[] = {
        "1743b20ea691565d5c619a9c5ab4dc980e3d3a95016424c9f75dcb81ab27fa9d",
    };

    final static String model3aHashes[] = {
        "8ef0715c4db58034a22fed5dc28cc7cff007c36e1ac45ff13ddb0b9d81a349e9",
    };

    /**
     * Returns the SHA-256 digest of the text's bytes, encoded with getBytes() in the platform
     * default charset, as 64 lowercase hex characters, the same form as the table entries. If
     * SHA-256 is unavailable or text is null, the exception is printed and an empty string is
     * returned, which equals no table entry.
     */
    String makeHash(String text) {
        StringBuffer sb = new StringBuffer();

        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            final byte[] cipherBytes = md.digest(text.getBytes());
            for (int i = 0; i < cipherBytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0–255 so %02x prints two digits. For
            // example, byte -1 becomes 255 and prints "ff", and byte 10 prints "0a".
            sb.append(String.format("%02x", cipherBytes[i] & 0xff));
            }
        } catch(NoSuchAlgorithmException ex1) {
            ex1.printStackTrace();
        } catch(NullPointerException ex2) {
            ex2.printStackTrace();
        }

        return sb.toString();
    }
}
