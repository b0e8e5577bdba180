/*
 * Reads the product list bundled as a raw JSON resource into MemberProduct values, which
 * ProductView hands to its adapter. load parses the whole array on each call and keeps nothing
 * between calls, so every call reads the resource again. MemberProduct is an immutable holder of
 * one entry's code, name and price.
 */
package api.market;

import android.content.Context;

import com.premium.acme.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The products on sale, from the list shipped with the app (res/raw/products.json).
 */
public class Product {

    public static List<MemberProduct> load(Context context) {
        List<MemberProduct> products = new ArrayList<>();
        // try-with-resources closes the stream even when reading or parsing throws.
        try (InputStream in = context.getResources().openRawResource(R.raw.products)) {
            JSONArray array = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                // Each element must be an object with pCode, name and an integer price. A missing
                // key throws JSONException, which aborts the whole load. Order and duplicates are
                // kept as in the file.
                products.add(new MemberProduct(item.getString("pCode"), item.getString("name"), item.getInt("price")));
            }
        } catch (IOException | JSONException e) {
            // Any read or parse failure becomes an unchecked exception, so callers get the full
            // list or nothing. An empty array yields an empty list.
            throw new IllegalStateException("bad product list", e);
        }
        return products;
    }

    public static class MemberProduct {
        private final String pCode;
        private final String name;
        /** In fen. */
        private final int price;

        public MemberProduct(String pCode, String name, int price) {
            this.pCode = pCode;
            this.name = name;
            this.price = price;
        }

        public String getPCode() {
            return pCode;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }
    }
}
