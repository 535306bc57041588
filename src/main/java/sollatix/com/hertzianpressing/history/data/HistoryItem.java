/*
 * Holds one history record: a type code, two material names, a force, two radii, a length, two e
 * values and two v values, each of the first six numbers paired with an int unit code, plus an id
 * and a timestamp. The nested Creator rebuilds an item from an Android Parcel, and writeToParcel
 * flattens it. Because Parcel carries no field names, both sides and the full constructor must
 * keep the same field order. equals and hashCode cover every field, including id and timestamp, so
 * two items with identical inputs but different ids are not equal. HistoryDaoImpl fills instances
 * through the no-arg constructor and the setters.
 */
package sollatix.com.hertzianpressing.history.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItem implements Parcelable {
    //<editor-fold desc="Parcelable Creator">

    public static final Parcelable.Creator CREATOR = new HistoryItem.Creator();


    public static final class Creator implements Parcelable.Creator {

        public final Object createFromParcel(Parcel in) {
            // Reads must follow writeToParcel exactly: long id, long timestamp, int type, two
            // strings, then a double value and an int unit for each of force, radius1, radius2,
            // length1, e1 and e2, then the bare doubles v1 and v2. Any reordering would silently
            // assign values to the wrong fields.
            return new HistoryItem(in.readLong(), in.readLong(), in.readInt(), in.readString(), in.readString(), in.readDouble(), in.readInt(), in.readDouble(), in.readInt(), in.readDouble(), in.readInt(), in.readDouble(), in.readInt(), in.readDouble(), in.readInt(), in.readDouble(), in.readInt(), in.readDouble(), in.readDouble());
        }

        public final Object[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new HistoryItem[size];
        }
    }

    //</editor-fold>

    //<editor-fold desc="Entity Columns">

    private long id;
    /**
     * Creation time in milliseconds when set by the no-arg constructor; both list queries in the
     * DAO sort on this column.
     */
    private long timestamp;

    /**
     * Parameter order matches the Parcel layout, which lets createFromParcel pass each read
     * straight through.
     */
    public HistoryItem(long id, long timestamp, int type, String material1, String material2, double force, int forceUnit, double radius1, int radius1Unit, double radius2, int radius2Unit, double length1, int length1Unit, double e1, int e1Unit, double e2, int e2Unit, double v1, double v2) {
        this.id = id;
        this.timestamp = timestamp;
        this.type = type;
        this.material1 = material1;
        this.material2 = material2;
        this.force = force;
        this.forceUnit = forceUnit;
        this.radius1 = radius1;
        this.radius1Unit = radius1Unit;
        this.radius2 = radius2;
        this.radius2Unit = radius2Unit;
        this.length1 = length1;
        this.length1Unit = length1Unit;
        this.e1 = e1;
        this.e1Unit = e1Unit;
        this.e2 = e2;
        this.e2Unit = e2Unit;
        this.v1 = v1;
        this.v2 = v2;
    }

    /**
     * Plain int code whose meaning is not defined in this class; it is stored, compared and
     * parcelled as a number.
     */
    private int type;
    /**
     * equals and hashCode both tolerate a null material name here.
     */
    private String material1;
    private String material2;
    private double force;
    /**
     * Unit codes are plain ints and nothing here converts between units, so each value must be
     * read together with its unit.
     */
    private int forceUnit;
    private double radius1;
    private int radius1Unit;
    private double radius2;
    private int radius2Unit;
    private double length1;
    private int length1Unit;
    private double e1;
    private int e1Unit;
    private double e2;
    private int e2Unit;
    /**
     * v1 and v2 are the only numeric values without a matching unit field.
     */
    private double v1;
    private double v2;

    //<editor-fold desc="Getters and Setters">


    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        // Set by the DAO from the _ID column; findById and deleteById match on this value.
        this.id = id;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final int getType() {
        return type;
    }

    public final void setMaterial1(String material1) {
        this.material1 = material1;
    }

    public final String getMaterial1() {
        return material1;
    }

    public final void setMaterial2(String material2) {
        this.material2 = material2;
    }

    public final String getMaterial2() {
        return material2;
    }

    public final void setForce(double force) {
        this.force = force;
    }

    public final double getForce() {
        return force;
    }

    public final void setForceUnit(int forceUnit) {
        this.forceUnit = forceUnit;
    }

    public final int getForceUnit() {
        return forceUnit;
    }

    public final void setRadius1(double radius1) {
        this.radius1 = radius1;
    }

    public final double getRadius1() {
        return radius1;
    }

    public final void setRadius1Unit(int radius1Unit) {
        this.radius1Unit = radius1Unit;
    }

    public final int getRadius1Unit() {
        return radius1Unit;
    }

    public final void setRadius2(double radius2) {
        this.radius2 = radius2;
    }

    public final double getRadius2() {
        return radius2;
    }

    public final void setRadius2Unit(int radius2Unit) {
        this.radius2Unit = radius2Unit;
    }

    public final int getRadius2Unit() {
        return radius2Unit;
    }

    public final void setLength1(double length1) {
        this.length1 = length1;
    }

    public final double getLength1() {
        return length1;
    }

    public final void setLength1Unit(int length1Unit) {
        this.length1Unit = length1Unit;
    }

    public final int getLength1Unit() {
        return length1Unit;
    }

    public final void setE1(double e1) {
        this.e1 = e1;
    }

    public final double getE1() {
        return e1;
    }

    public final void setE1Unit(int e1Unit) {
        this.e1Unit = e1Unit;
    }

    public final int getE1Unit() {
        return e1Unit;
    }

    public final void setE2(double e2) {
        this.e2 = e2;
    }

    public final double getE2() {
        return e2;
    }

    public final void setE2Unit(int e2Unit) {
        this.e2Unit = e2Unit;
    }

    public final int getE2Unit() {
        return e2Unit;
    }

    public final void setV1(double v1) {
        this.v1 = v1;
    }

    public final double getV1() {
        return v1;
    }

    public final void setV2(double v2) {
        this.v2 = v2;
    }

    public final double getV2() {
        return v2;
    }

    // Defaults: empty material names and the current time as timestamp
    public HistoryItem() {
        // Apart from the timestamp, every number and unit code starts at 0, including id.
        this(0L, System.currentTimeMillis(), 0, "", "", 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0, 0.0, 0.0);
    }

    /**
     * 0 declares that the parcelled content holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Doubles are compared with Double.compare, so NaN equals NaN and 0.0 differs from -0.0, which
     * agrees with hashCode's use of doubleToLongBits.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof HistoryItem) {
                HistoryItem other = (HistoryItem)o;
                // All nineteen fields must match, so two items made at different milliseconds
                // differ even with the same inputs.
                if (this.id == other.id && this.timestamp == other.timestamp && this.type == other.type && Intrinsics.areEqual(this.material1, other.material1) && Intrinsics.areEqual(this.material2, other.material2) && Double.compare(this.force, other.force) == 0 && this.forceUnit == other.forceUnit && Double.compare(this.radius1, other.radius1) == 0 && this.radius1Unit == other.radius1Unit && Double.compare(this.radius2, other.radius2) == 0 && this.radius2Unit == other.radius2Unit && Double.compare(this.length1, other.length1) == 0 && this.length1Unit == other.length1Unit && Double.compare(this.e1, other.e1) == 0 && this.e1Unit == other.e1Unit && Double.compare(this.e2, other.e2) == 0 && this.e2Unit == other.e2Unit && Double.compare(this.v1, other.v1) == 0 && Double.compare(this.v2, other.v2) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            // The same reference is always equal, without comparing fields.
            return true;
        }
    }

    public int hashCode() {
        long id = this.id;
        long timestamp = this.timestamp;
        // Uses the usual 31-multiplier fold, with each long reduced to an int by XOR-ing its high
        // half into its low half. Example: id=5, timestamp=0, type=2 gives (5*31+0)*31+2 = 4807,
        // then times 31 = 149017 before material1 is added. Int overflow simply wraps.
        int result = (((int)(id ^ id >>> 32) * 31 + (int)(timestamp ^ timestamp >>> 32)) * 31 + this.type) * 31;
        String material1 = this.material1;
        // A null material name contributes 0.
        result = (result + (material1 != null ? material1.hashCode() : 0)) * 31;
        String material2 = this.material2;
        result = (result + (material2 != null ? material2.hashCode() : 0)) * 31;
        long bits = Double.doubleToLongBits(this.force);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.forceUnit) * 31;
        bits = Double.doubleToLongBits(this.radius1);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.radius1Unit) * 31;
        bits = Double.doubleToLongBits(this.radius2);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.radius2Unit) * 31;
        bits = Double.doubleToLongBits(this.length1);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.length1Unit) * 31;
        bits = Double.doubleToLongBits(this.e1);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.e1Unit) * 31;
        bits = Double.doubleToLongBits(this.e2);
        result = ((result + (int)(bits ^ bits >>> 32)) * 31 + this.e2Unit) * 31;
        long v1Bits = Double.doubleToLongBits(this.v1);
        long v2Bits = Double.doubleToLongBits(this.v2);
        // The last field is added without a trailing multiply by 31.
        return (result + (int)(v1Bits ^ v1Bits >>> 32)) * 31 + (int)(v2Bits ^ v2Bits >>> 32);
    }

    public String toString() {
        // Labels use column-style names such as material_1 rather than the field names.
        return "HistoryItem(id=" + this.id + ", timestamp=" + this.timestamp + ", type=" + this.type + ", material_1=" + this.material1 + ", material_2=" + this.material2 + ", force=" + this.force + ", force_unit=" + this.forceUnit + ", radius_1=" + this.radius1 + ", radius_1_unit=" + this.radius1Unit + ", radius_2=" + this.radius2 + ", radius_2_unit=" + this.radius2Unit + ", length_1=" + this.length1 + ", length_1_unit=" + this.length1Unit + ", e1=" + this.e1 + ", e1_unit=" + this.e1Unit + ", e2=" + this.e2 + ", e2_unit=" + this.e2Unit + ", v1=" + this.v1 + ", v2=" + this.v2 + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // This write order is what createFromParcel reads back; adding a field means changing the
        // writes, the reads and the full constructor together.
        parcel.writeLong(this.id);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.type);
        parcel.writeString(this.material1);
        parcel.writeString(this.material2);
        parcel.writeDouble(this.force);
        parcel.writeInt(this.forceUnit);
        parcel.writeDouble(this.radius1);
        parcel.writeInt(this.radius1Unit);
        parcel.writeDouble(this.radius2);
        parcel.writeInt(this.radius2Unit);
        parcel.writeDouble(this.length1);
        parcel.writeInt(this.length1Unit);
        parcel.writeDouble(this.e1);
        parcel.writeInt(this.e1Unit);
        parcel.writeDouble(this.e2);
        parcel.writeInt(this.e2Unit);
        parcel.writeDouble(this.v1);
        parcel.writeDouble(this.v2);
    }

    //</editor-fold>

    //</editor-fold>
}
