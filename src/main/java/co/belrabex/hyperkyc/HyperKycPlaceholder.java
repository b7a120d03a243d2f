/*
 * Declares an empty final class with no fields or methods.
 */
package co.belrabex.hyperkyc;

public final class HyperKycPlaceholder {
}
