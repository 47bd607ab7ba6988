/*
 * Pairs a height unit (centimetres or feet) with a weight unit (kilograms or pounds); the
 * no-argument constructor leaves both null.
 */
package jp.obtenor.app.kanahei.weightapp.model;

public class Unit {
    public enum HeightUnit {CM, FEET}

    ;
    public enum WeightUnit {KG, POUND}

    ;

    public HeightUnit eHeight;
    public WeightUnit eWeight;

    public Unit(HeightUnit height, WeightUnit weight) {
        eHeight = height;
        eWeight = weight;
    }

    public Unit() {
    }
}
