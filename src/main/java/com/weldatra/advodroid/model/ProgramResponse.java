/*
 * Wraps a list of programs; getPrograms replaces a missing list with an empty one.
 */
package com.weldatra.advodroid.model;

import java.util.ArrayList;
import java.util.List;

public class ProgramResponse {

    private List<Program> programs;


    public List<Program> getPrograms(){
        // Stores the new empty list, so callers never get null and later calls share the same
        // list.
        if(programs == null)
            programs = new ArrayList<>();

        return programs;
    }

    public void setPrograms(List<Program> programs){
        this.programs = programs;
    }

}
