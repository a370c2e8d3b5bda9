/*
 * Names a product group; its mutable product list is excluded from equals.
 */
package app.bind.selectproduct

import com.valrevo.bind.selectproduct.Product

internal data class ProductType(
    val id: Int,
    val name: String
) {
    val products: ArrayList<Product> = arrayListOf()
}
