/*
 * Empty product model that declares no fields or methods.
 */
package tortalor.it.tortalor.product.models;

public class Product {
}
