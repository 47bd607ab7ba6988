/*
 * Holds a goal graph's period, from startDate to endDate, and its target weight, and keeps the
 * Calendar references exactly as they are passed in.
 */
package jp.obtenor.app.kanahei.weightapp.model;

import java.util.Calendar;

public class GoalGraph {

    public Calendar startDate;
    public Calendar endDate;
    public float goalWeight;

    public GoalGraph(Calendar _startDate, Calendar _endDate, float _goalWeight){
        startDate = _startDate;
        endDate = _endDate;
        goalWeight = _goalWeight;
    }
}
