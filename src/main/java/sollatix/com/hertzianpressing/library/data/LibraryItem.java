/*
 * Data holder for one library material: an id, a name, an elastic value with an integer unit code,
 * a Poisson value and a custom flag. The insert and update adapters bind it to rows, and
 * LibraryLiveData fills it from rows. It passes between Android components as a Parcelable, so
 * writeToParcel and the Creator must use the same field order. Equality and hashing cover all six
 * fields.
 */
package sollatix.com.hertzianpressing.library.data;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryItem implements Parcelable {

    /**
     * Android looks up this public static CREATOR field to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new LibraryItem.Creator();

    private String id;

    private String material;

    private double elastic;

    private int elasticUnit;

    private double poisson;

    private boolean custom;

    public final String getId() {
        return this.id;
    }

    public final void setId(String value) {
        // The string setters and the main constructor reject null, so id and material stay
        // non-null when set through them.
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.id = value;
    }

    public final String getMaterial() {
        return this.material;
    }

    public final void setMaterial(String value) {
        Intrinsics.checkParameterIsNotNull(value, "<set-?>");
        this.material = value;
    }

    public final double getElastic() {
        return this.elastic;
    }

    public final void setElastic(double value) {
        this.elastic = value;
    }

    public final int getElasticUnit() {
        return this.elasticUnit;
    }

    public final void setElasticUnit(int value) {
        this.elasticUnit = value;
    }

    public final double getPoisson() {
        return this.poisson;
    }

    public final void setPoisson(double value) {
        this.poisson = value;
    }

    public final boolean isCustom() {
        return this.custom;
    }

    public final void setCustom(boolean value) {
        this.custom = value;
    }

    public LibraryItem(String id, String material, double elastic, int elasticUnit, double poisson, boolean custom) {
        Intrinsics.checkParameterIsNotNull(id, "id");
        Intrinsics.checkParameterIsNotNull(material, "material");
        this.id = id;
        this.material = material;
        this.elastic = elastic;
        this.elasticUnit = elasticUnit;
        this.poisson = poisson;
        this.custom = custom;
    }

    // Default-arguments constructor: each set bit of mask replaces the matching argument with its default.
    public LibraryItem(String id, String material, double elastic, int elasticUnit, double poisson, boolean custom, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : id, (mask & 2) != 0 ? "" : material, (mask & 4) != 0 ? 0.0 : elastic, (mask & 8) != 0 ? 0 : elasticUnit,
                (mask & 0x10) == 0 ? poisson : 0.0, (mask & 0x20) == 0 ? custom : false);
    }

    public LibraryItem() {
        // 63 is 0x3F, which sets all six mask bits, so every argument takes its default (empty
        // strings, zeros and false) and the nulls passed here are never used.
        this((String) null, (String) null, 0.0d, 0, 0.0d, false, 63, (kotlin.jvm.internal.DefaultConstructorMarker) null);
    }

    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof LibraryItem))
            return false;
        LibraryItem item = (LibraryItem) other;
        // Doubles are compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0, which keeps equals consistent with hashCode's doubleToLongBits.
        if (Intrinsics.areEqual((Object) this.id, (Object) item.id) && Intrinsics.areEqual((Object) this.material, (Object) item.material) && Double.compare(this.elastic, item.elastic) == 0 && this.elasticUnit == item.elasticUnit && Double.compare(this.poisson, item.poisson) == 0 && this.custom == item.custom) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        String idValue = this.id;
        // Each field's hash is added to the running total, and the total is then multiplied by 31.
        // For id "", material "", elastic 0.0, unit 2, poisson 0.0 and custom true, the steps give
        // 0, 0, 62, 1922 and then 1923.
        int result = (idValue != null ? idValue.hashCode() : 0) * 31;
        String materialValue = this.material;
        result = (result + (materialValue != null ? materialValue.hashCode() : 0)) * 31;
        // Folds the double's 64-bit pattern into an int by XORing its upper and lower halves.
        long temp = Double.doubleToLongBits(this.elastic);
        result = ((result + ((int) (temp ^ (temp >>> 32)))) * 31 + this.elasticUnit) * 31;
        temp = Double.doubleToLongBits(this.poisson);
        result = (result + ((int) (temp ^ (temp >>> 32)))) * 31;
        return result + (this.custom ? 1 : 0);
    }


    public String toString() {
        return "LibraryItem(id=" + this.id + ", material=" + this.material + ", elastic=" + this.elastic + ", elastic_unit=" + this.elasticUnit + ", poisson=" + this.poisson + ", custom=" + this.custom + ")";
    }


    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkParameterIsNotNull(parcel, "parcel");
        // A Parcel carries no field names, so this write order must match the Creator's read order
        // exactly.
        parcel.writeString(this.id);
        parcel.writeString(this.material);
        parcel.writeDouble(this.elastic);
        parcel.writeInt(this.elasticUnit);
        parcel.writeDouble(this.poisson);
        parcel.writeInt(this.custom ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator {

        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkParameterIsNotNull(parcel, "in");
            // Reads the six values in the order writeToParcel wrote them; custom comes back true
            // for any nonzero int.
            return new LibraryItem(parcel.readString(), parcel.readString(), parcel.readDouble(), parcel.readInt(), parcel.readDouble(), parcel.readInt() != 0);
        }

        public final Object[] newArray(int i) {
            // Lets Parcel build typed arrays of items.
            return new LibraryItem[i];
        }
    }
}
