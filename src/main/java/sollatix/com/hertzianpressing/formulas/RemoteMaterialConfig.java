/*
 * Builds the material library from a JSON document held in Firebase Remote Config. loadMaterials
 * reads the "config_material_library" string, walks its "materials" array and hands each entry to
 * parseMaterial, keeping only entries that parse. A malformed top-level document or a missing
 * array throws JSONException to the caller. A bad single entry is logged and dropped.
 */
package sollatix.com.hertzianpressing.formulas;

import android.util.Log;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import sollatix.com.hertzianpressing.library.data.LibraryItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class RemoteMaterialConfig {

    private final static String tag = "RemoteConfigHelper";

    public final static Companion companion = new Companion(null);

    public final static class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }

        public final List<LibraryItem> loadMaterials(String locale, FirebaseRemoteConfig remoteConfig) throws JSONException {
            Intrinsics.checkParameterIsNotNull(locale, "locale");
            Intrinsics.checkParameterIsNotNull(remoteConfig, "remoteConfig");

            List<LibraryItem> list = new ArrayList<>();
            String raw = remoteConfig.getString("config_material_library");
            JSONArray materials = (new JSONObject(raw)).getJSONArray("materials");
            int len = materials.length();

            for (int i = 0; i < len; ++i) {
                // parseMaterial returns null for an entry without a "name" object, so such entries
                // are skipped rather than aborting the whole load.
                LibraryItem item = this.parseMaterial(locale, materials.getJSONObject(i));
                if (item != null) {
                    list.add(item);
                }
            }

            return list;
        }

        private LibraryItem parseMaterial(String locale, JSONObject json) {

            // Starts from a default item and fills it field by field. If the name lookup throws,
            // the partly filled item is discarded.
            LibraryItem material = new LibraryItem((String)null, (String)null, 0.0D, 0, 0.0D, false, 63, (DefaultConstructorMarker)null);

            try {
                // optString yields an empty string, not an exception, when "id" is absent.
                String key = json.optString("id");
                Intrinsics.checkExpressionValueIsNotNull(key, "json.optString(key_config_material_id)");
                material.setId(key);

                JSONObject names = json.getJSONObject("name");
                String name;

                // localized name if present, else the default entry
                if ((name = names.optString(locale)) != null && name.length() != 0) {
                    material.setMaterial(name);
                } else {
                    // The "*" key holds the fallback name; if it is missing too, the material name
                    // ends up empty.
                    key = names.optString("*");
                    Intrinsics.checkExpressionValueIsNotNull(key, "nameObject.optString(DEFAULT_KEY)");
                    material.setMaterial(key);
                }

                // Missing or non-numeric values fall back to 0, so a material can load with a zero
                // modulus or Poisson ratio.
                material.setElastic(json.optDouble("elastic", 0.0D));
                material.setElasticUnit(json.optInt("elastic_unit", 0));
                material.setPoisson(json.optDouble("poisson", 0.0D));
            } catch (JSONException e) {
                Log.w(RemoteMaterialConfig.tag, "Exception while lib transformation " + e.getStackTrace());
                material = null;
            }

            return material;
        }
    }
}
