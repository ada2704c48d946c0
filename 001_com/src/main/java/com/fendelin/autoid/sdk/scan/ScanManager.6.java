package com.fendelin.autoid.sdk.scan;

import com.fendelin.autoid.sdk.ModelUtil;
import com.fendelin.autoid.sdk.ReflectionUtil;
import com.fendelin.autoid.sdk.SdkStatus;
import com.fendelin.autoid.sdk.scan.scanparams.DataOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput;
import com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput;

/**
 * Base for scan managers that forward calls to an underlying scan manager object through
 * reflection. mScanManager is the target of those calls, and mRefUtil performs the lookups.
 */
public abstract class ScanManager
{
    /**
     * A null value marks that no underlying scan manager is available. getConfig then always
     * answers NOT_PERMIT.
     */
    protected Object mScanManager = null;
    /**
     * Used for every class lookup, instance creation, method call and field read against the
     * underlying objects.
     */
    protected ReflectionUtil mRefUtil;


    /**
     * Acquire the data output settings of the scanner
     * @param dataOutput the object that receives the settings
     * @return SdkStatus.NOT_PERMIT : no underlying scan manager is available
     *          SdkStatus.FAIL : the DataOutput class could not be loaded
     *          otherwise the status reported by the underlying scan manager
     */
    public SdkStatus getConfig(DataOutput dataOutput) {
        // The null check comes before any reflection, so with no underlying manager, neither
        // dataOutput nor mRefUtil is touched.
        if (mScanManager == null)
            return SdkStatus.NOT_PERMIT;

        // The defaults are built on every call, but they are read only in the 3A and 6B branches
        // to fill the collection section.
        DataOutput default_param = new DataOutput();
        default_param.setDefault();

        //invoke getConfig of the underlying scan manager through reflection
        Class<?> clazz = mRefUtil.getClassObject("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
        // If the class cannot be found, the method returns FAIL before the underlying scan manager
        // is invoked, and dataOutput is not touched.
        if(clazz == null)
            return SdkStatus.FAIL;

        // A fresh instance of the underlying DataOutput class is created because the underlying
        // getConfig fills that object, not the caller's. Its values are then copied field by field
        // into dataOutput below.
        final Object getDataOutput = mRefUtil.getReflectionInstance("com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
        // The parameter type is the Class object found above, so the method is resolved against
        // the underlying DataOutput. The result is a status object of the underlying type, and the
        // next line converts it through its name.
        final Object statusTmp = mRefUtil.invokeMethod(mScanManager, "getConfig","com.fendelin.autoid.sdk.scan.ScanManager",
                                                        new Class[]{clazz},new Object[]{getDataOutput});
        //change statusTmp to SdkStatus
        final SdkStatus status = SdkStatus.valueOf((String) mRefUtil.invokeMethod(statusTmp, "name", "com.fendelin.autoid.sdk.SdkStatus", null, null));
        // On any non-success status, dataOutput is left exactly as the caller passed it, because
        // no field has been copied yet. valueOf(status.name()) yields the same constant as status.
        if(status!= SdkStatus.SUCCESS)
            return SdkStatus.valueOf(status.name());

        //FB, 4D and DD read every section; 3A and 6B keep the default collection settings
        if(ModelUtil.isFB() || ModelUtil.is4D() || ModelUtil.isDD()){
            // Each section is fetched once as an untyped object. Its members are then read by
            // name, with the declaring class name passed alongside.
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_collection = mRefUtil.invokeGetField(getDataOutput, "collection", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            //keystrokeOutput
            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            // Enum values from the underlying object are not cast directly. setMyEnum maps them to
            // the local enum class passed as its second argument, and its result is then cast to
            // that type.
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            //IntentOutput
            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);

            //Collection
            dataOutput.collection.order = (String) mRefUtil.invokeGetField(getDataOutput_collection, "order", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.subOrder = (String) mRefUtil.invokeGetField(getDataOutput_collection, "subOrder", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.separator = (Collection.CodeSeparator) setMyEnum(mRefUtil.invokeGetField(getDataOutput_collection, "separator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection"),Collection.CodeSeparator.class);
            dataOutput.collection.anyCharacter = (String) mRefUtil.invokeGetField(getDataOutput_collection, "anyCharacter", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
            dataOutput.collection.interDelay = (int) mRefUtil.invokeGetField(getDataOutput_collection, "interDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.Collection");
        } else if(ModelUtil.is3A()){
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");

            // The collection fields are overwritten with the defaults instead of being left alone,
            // so values from an earlier call or set by the caller never survive into the result.
            dataOutput.collection.order = default_param.collection.order;
            dataOutput.collection.subOrder = default_param.collection.subOrder;
            dataOutput.collection.separator = default_param.collection.separator;
            dataOutput.collection.anyCharacter = default_param.collection.anyCharacter;
            dataOutput.collection.interDelay = default_param.collection.interDelay;

        }  else if(ModelUtil.is6B()){
            final Object getDataOutput_keyStrokeOutput = mRefUtil.invokeGetField(getDataOutput, "keyStrokeOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");
            final Object getDataOutput_intentOutput = mRefUtil.invokeGetField(getDataOutput, "intentOutput", "com.fendelin.autoid.sdk.scan.scanparams.DataOutput");

            dataOutput.keyStrokeOutput.enabled = (boolean)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.terminator =   (KeyStrokeOutput.Terminator)  setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "terminator", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.Terminator.class);
            dataOutput.keyStrokeOutput.keyEventDelay = (int)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventDelay", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");
            dataOutput.keyStrokeOutput.deliveryType =  (KeyStrokeOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput"),KeyStrokeOutput.DeliveryType.class);
            dataOutput.keyStrokeOutput.keyEventConversion = (String)mRefUtil.invokeGetField(getDataOutput_keyStrokeOutput, "keyEventConversion", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.KeyStrokeOutput");

            dataOutput.intentOutput.enabled = (boolean) mRefUtil.invokeGetField(getDataOutput_intentOutput, "enabled", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.action = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "action", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.category = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "category", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.component = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "component", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.className = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "className", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyCodeType = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyCodeType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyRawData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyRawData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.keyData = (String) mRefUtil.invokeGetField(getDataOutput_intentOutput, "keyData", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput");
            dataOutput.intentOutput.deliveryType = (IntentOutput.DeliveryType) setMyEnum(mRefUtil.invokeGetField(getDataOutput_intentOutput, "deliveryType", "com.fendelin.autoid.sdk.scan.scanparams.dataoutput.IntentOutput"),IntentOutput.DeliveryType.class);


            // The same default copy as on 3A, so on both models collection always reads as the
            // default settings.
            dataOutput.collection.order = default_param.collection.order;
            dataOutput.collection.subOrder = default_param.collection.subOrder;
            dataOutput.collection.separator = default_param.collection.separator;
            dataOutput.collection.anyCharacter = default_param.collection.anyCharacter;
            dataOutput.collection.interDelay = default_param.collection.interDelay;
        }
        // Only SUCCESS reaches this point. If the model matches none of the checks above,
        // dataOutput keeps whatever it held on entry, yet SUCCESS is still returned.
        return SdkStatus.valueOf(status.name());
    }   
}
