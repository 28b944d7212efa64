/*
 * Lets a model report one integer order position through getModelOrderPosition.
 */
package com.weldatra.advodroid.submitcontent.cards;

public interface OrderedModel {
    int getModelOrderPosition();
}
