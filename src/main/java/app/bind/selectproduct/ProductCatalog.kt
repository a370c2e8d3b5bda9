/*
 * Builds a fixed product list on construction, with labels read from the given context's string
 * resources. It holds one product type with id 1 that contains a single product with id 2.
 */
package app.bind.selectproduct

import android.content.Context
import com.deepblu.deeprio.R
import com.valrevo.bind.selectproduct.Product

internal class ProductCatalog(val context: Context) {

    val productTypes = ArrayList<ProductType>()

    init {
        val oyWatch =
            ProductType(1, context.getString(R.string.oy_watch_product))
                .apply {
                    products.add(
                        Product(
                            2,
                            context.getString(R.string.zh_d_product),
                            "Deeprio_Vidaa",
                            "Deeprio"
                        )
                    )
                }

        productTypes += oyWatch
    }
}
