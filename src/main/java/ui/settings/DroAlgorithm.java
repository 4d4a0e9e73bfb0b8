/*
 * Two constants, DROALGORITHM_NONE and DROALGORITHM_GAINGAMMA, carrying no further data.
 */
package ui.settings;

public enum DroAlgorithm {
  DROALGORITHM_NONE, DROALGORITHM_GAINGAMMA
}
