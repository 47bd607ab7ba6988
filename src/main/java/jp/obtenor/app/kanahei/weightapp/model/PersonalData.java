/*
 * Plain holder for gender, age, height and weight; the constructor stores its _nowWeight argument
 * in the weight field.
 */
package jp.obtenor.app.kanahei.weightapp.model;

public class PersonalData {
    public enum Gender {
        WOMAN,
        MAN,
        UNDEFINE
    }

    public PersonalData(Gender _gender, int _age, float _height, float _nowWeight) {
        gender = _gender;
        age = _age;
        height = _height;
        weight = _nowWeight;
    }

    public Gender gender;
    public int age;
    public float height;
    public float weight;
}
