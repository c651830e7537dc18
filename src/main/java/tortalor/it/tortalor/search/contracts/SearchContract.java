/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package tortalor.it.tortalor.search.contracts;

public interface SearchContract {
}
