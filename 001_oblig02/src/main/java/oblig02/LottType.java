/*
 * Enumerates construction kinds, with none first so its ordinal is zero.
 */
package oblig02;

enum LottType {
	none,
	brick, wood, glass,
	grass, tent, RV, hillbillywagon, car,
	skyscraper, twintowers,
	hut, cave, nest, bus, anthill,
	aquarium
}
