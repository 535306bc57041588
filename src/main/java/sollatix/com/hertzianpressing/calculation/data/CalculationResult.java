/*
 * Carries one calculation's output as a mutable value object: an id, an integer type and eight
 * double quantities, most with a getter and setter. It implements Parcelable so a result can
 * travel in bundles and intents, and writeToParcel and the nested Creator must keep the same field
 * order. Equality and hashing cover all ten fields, so two results with equal numbers but
 * different ids are not equal.
 */
package sollatix.com.hertzianpressing.calculation.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalculationResult implements Parcelable {
    /**
     * Android finds this static CREATOR by name when unparcelling, and it rebuilds each instance
     * through the ten-argument constructor.
     */
    public static final Parcelable.Creator CREATOR = new Creator();

    /**
     * Stores every argument exactly as given, with no range or sign checks. The mask constructor
     * and the no-argument constructor both end here.
     */
    public CalculationResult(long id, int type, double rho, double ma, double mA, double me, double pMiddle, double pMax, double delta, double ml) {
        this.resultId = id;
        this.type = type;
        this.rho = rho;
        this.ma = ma;
        this.mA = mA;
        this.me = me;
        this.pMiddle = pMiddle;
        this.pMax = pMax;
        this.delta = delta;
        this.ml = ml;
    }

    public final int getType() {
        return this.type;
    }

    public final void setType(int value) {
        type = value;
    }

    public final void setRho(double value) {
        rho = value;
    }

    public final double getRho() {
        return rho;
    }

    public final void setMa(double value) {
        ma = value;
    }

    public final double getMa() {
        return ma;
    }

    public final void setMA(double value) {
        mA = value;
    }

    public final double getMA() {
        return mA;
    }

    public final void setMe(double value) {
        me = value;
    }

    public final double getMe() {
        return me;
    }

    public final void setPMiddle(double value) {
        pMiddle = value;
    }

    public final double getPMiddle() {
        return pMiddle;
    }

    public final void setPMax(double value) {
        pMax = value;
    }

    public final double getPMax() {
        return pMax;
    }

    public final void setDelta(double value) {
        delta = value;
    }

    public final double getDelta() {
        return delta;
    }

    public final void setMl(double value) {
        ml = value;
    }

    public final double getMl() {
        return ml;
    }

    // Each set bit of the mask replaces the matching argument with its default value.
    public CalculationResult(long id, int type, double rho, double ma, double mA, double me, double pMiddle, double pMax, double delta, double ml, int mask, DefaultConstructorMarker marker) {
        // Bit values run 1, 2, 4 through 512 in parameter order, id first and ml last. For
        // example, mask 6 zeroes type and rho and keeps the other values.
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : type, (mask & 4) != 0 ? 0.0d : rho, (mask & 8) != 0 ? 0.0d : ma, (mask & 16) != 0 ? 0.0d : mA, (mask & 32) != 0 ? 0.0d : me, (mask & 64) != 0 ? 0.0d : pMiddle, (mask & 128) != 0 ? 0.0d : pMax, (mask & 256) != 0 ? 0.0d : delta, (mask & 512) != 0 ? 0.0d : ml);
    }

    public CalculationResult() {
        // Mask 1023 has all ten bits set (1+2+...+512), so every field takes its zero default and
        // the placeholder arguments are ignored.
        this(0, 0, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 0.0d, 1023, null);
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance returns true at once. Null or any other class fails the instanceof
        // test and yields false.
        if (this != obj) {
            if (obj instanceof CalculationResult) {
                CalculationResult calculationResult = (CalculationResult) obj;
                Object sameId = (this.resultId == calculationResult.resultId) ? 1 : null;
                // Doubles are compared with Double.compare rather than ==, so NaN equals NaN and
                // 0.0 differs from -0.0. This keeps equals consistent with the bit-based hashCode.
                if (sameId != null && this.type == calculationResult.type && Double.compare(this.rho, calculationResult.rho) == 0 && Double.compare(this.ma, calculationResult.ma) == 0 && Double.compare(this.mA, calculationResult.mA) == 0 && Double.compare(this.me, calculationResult.me) == 0 && Double.compare(this.pMiddle, calculationResult.pMiddle) == 0 && Double.compare(this.pMax, calculationResult.pMax) == 0 && Double.compare(this.delta, calculationResult.delta) == 0 && Double.compare(this.ml, calculationResult.ml) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field into a running hash with multiplier 31. Longs and double bit patterns
        // are reduced to an int by XOR of their high and low halves, so a resultId of 1
        // contributes 1.
        long bits = this.resultId;
        int start = ((((int) (bits ^ (bits >>> 32))) * 31) + this.type) * 31;
        bits = Double.doubleToLongBits(this.rho);
        int hash = (start + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.ma);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.mA);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.me);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.pMiddle);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.pMax);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.delta);
        hash = (hash + ((int) (bits ^ (bits >>> 32)))) * 31;
        bits = Double.doubleToLongBits(this.ml);
        return hash + ((int) (bits ^ (bits >>> 32)));
    }

    @Override
    public String toString() {
        return "CalculationResult(id=" + this.resultId + ", type=" + this.type + ", rho=" + this.rho + ", ma=" + this.ma + ", mA=" + this.mA + ", me=" + this.me + ", pMiddle=" + this.pMiddle + ", pMax=" + this.pMax + ", delta=" + this.delta + ", ml=" + this.ml + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Throws if the parcel is null, before anything is written.
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // The write order is long id, int type, then rho, ma, mA, me, pMiddle, pMax, delta, ml.
        // createFromParcel reads in exactly this order, so changing one side alone scrambles the
        // values.
        parcel.writeLong(this.resultId);
        parcel.writeInt(this.type);
        parcel.writeDouble(this.rho);
        parcel.writeDouble(this.ma);
        parcel.writeDouble(this.mA);
        parcel.writeDouble(this.me);
        parcel.writeDouble(this.pMiddle);
        parcel.writeDouble(this.pMax);
        parcel.writeDouble(this.delta);
        parcel.writeDouble(this.ml);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Java evaluates arguments left to right, so each read takes the next value in the
            // order it was written.
            return new CalculationResult(parcel.readLong(), parcel.readInt(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble(), parcel.readDouble());
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size for typed-array unparcelling.
            return new CalculationResult[size];
        }
    }

    private long resultId;
    private int type;

    private double rho;
    private double ma;
    private double mA;
    private double me;
    private double pMiddle;
    private double pMax;
    private double delta;
    private double ml;
}
