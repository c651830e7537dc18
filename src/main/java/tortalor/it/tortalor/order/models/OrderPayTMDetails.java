/*
 * Empty payment details model that declares no fields or methods.
 */
package tortalor.it.tortalor.order.models;

public class OrderPayTMDetails {
}
