/*
 * Gson model for an authentication flow reply: a list of Flow steps plus a Canvas holding header,
 * description, buttons and selectable Pill options. Each Flow may carry Input field descriptors
 * and ApiButtonModel buttons, so button endpoints and methods follow ApiButtonModel's action-first
 * lookup. The nested types are inner, non-static classes, and every field carries @Expose, so a
 * Gson configured to require that annotation still reads them all.
 */
package com.weldatra.advodroid.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AuthenticationFlowResponse {
    /**
     * Left null when the key is absent, so callers must check before iterating; the explicit null
     * initializer matches the default.
     */
    @SerializedName("flow")
    @Expose
    private List<Flow> flow = null;

    @SerializedName("canvas")
    @Expose
    private Canvas canvas;


    public Canvas getCanvas() {
        return canvas;
    }

    public List<Flow> getFlow() {
        return flow;
    }

    public void setCanvas(Canvas canvas) {
        this.canvas = canvas;
    }

    /**
     * Setters store the given reference as is, with no copying, so later changes to the caller's
     * list show through.
     */
    public void setFlow(List<Flow> flow) {
        this.flow = flow;
    }


    /**
     * Selectable option shown on the canvas; defaultSelected marks the preselected one and reads
     * false when the payload omits it.
     */
    public class Pill implements Serializable {

        @SerializedName("buttonText")
        @Expose
        private String buttonText;
        /**
         * The JSON key default is a Java keyword, so it is mapped onto a differently named field.
         */
        @SerializedName("default")
        @Expose
        private boolean defaultSelected;
        @SerializedName("destinationCode")
        @Expose
        private String destinationCode;
        @SerializedName("type")
        @Expose
        private String type;

        public String getButtonText() {
            return buttonText;
        }

        public boolean getDefaultSelected() {
            return defaultSelected;
        }

        public String getDestinationCode() {
            return destinationCode;
        }

        public String getType() {
            return type;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setDefaultSelected(boolean defaultSelected) {
            this.defaultSelected = defaultSelected;
        }

        public void setDestinationCode(String destinationCode) {
            this.destinationCode = destinationCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    /**
     * Describes one form field of a flow step: its name, type, help text, visibility, requirement,
     * requirement list and a prefilled value.
     */
    public class Input implements Serializable{

        @SerializedName("fieldName")
        @Expose
        private String fieldName;
        @SerializedName("fieldType")
        @Expose
        private String fieldType;
        @SerializedName("helpText")
        @Expose
        private String helpText;
        /**
         * Boxed Boolean, so an absent key leaves null rather than false; unboxing the getter's
         * result without a check throws NullPointerException.
         */
        @SerializedName("hidden")
        @Expose
        private Boolean hidden;
        /**
         * Kept as a String, not a boolean, so the payload's value is passed through as text.
         */
        @SerializedName("required")
        @Expose
        private String required;
        /**
         * Requirement strings for the field, null when the key is absent.
         */
        @SerializedName("requirements")
        @Expose
        private List<String> requirements = null;
        @SerializedName("value")
        @Expose
        private String value;

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldType() {
            return fieldType;
        }

        public String getHelpText() {
            return helpText;
        }

        public Boolean getHidden() {
            return hidden;
        }

        public String getRequired() {
            return required;
        }

        public List<String> getRequirements() {
            return requirements;
        }

        public String getValue() {
            return value;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }

        public void setFieldType(String fieldType) {
            this.fieldType = fieldType;
        }

        public void setHelpText(String helpText) {
            this.helpText = helpText;
        }

        public void setHidden(Boolean hidden) {
            this.hidden = hidden;
        }

        public void setRequired(String required) {
            this.required = required;
        }

        public void setRequirements(List<String> requirements) {
            this.requirements = requirements;
        }

        public void setValue(String value) {
            this.value = value;
        }

    }


    /**
     * Screen content shown with the flow: header and description text, action buttons and pill
     * options; both lists stay null when their keys are missing.
     */
    public class Canvas implements Serializable{

        @SerializedName("buttons")
        @Expose
        private List<ApiButtonModel> buttons = null;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("pills")
        @Expose
        private List<Pill> pills = null;

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public String getDescription() {
            return description;
        }

        public String getHeader() {
            return header;
        }

        public List<Pill> getPills() {
            return pills;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setPills(List<Pill> pills) {
            this.pills = pills;
        }

    }


    /**
     * One step of the authentication flow, with its display text, the endpoint and method to call,
     * a stage, an optional footer, buttons, canvasElements strings and inputs.
     */
    public class Flow implements Serializable{

        @SerializedName("header")
        @Expose
        private String header;
        @SerializedName("description")
        @Expose
        private String description;
        @SerializedName("code")
        @Expose
        private String code;
        @SerializedName("endpoint")
        @Expose
        private String endpoint;
        @SerializedName("method")
        @Expose
        private String method;
        /**
         * Here action is a plain String, unlike the structured Action on ApiButtonModel, so it
         * carries no request endpoint or method.
         */
        @SerializedName("action")
        @Expose
        private String action;
        @SerializedName("stage")
        @Expose
        private String stage;
        /**
         * Primitive boolean: an omitted display_help_text reads as false.
         */
        @SerializedName("display_help_text")
        @Expose
        private boolean displayHelpText;
        @SerializedName("footer")
        @Expose
        private String footer;
        /**
         * Buttons deserialize as ApiButtonModel, so a button with an Action may report an endpoint
         * and method that differ from this step's own.
         */
        @SerializedName("buttons")
        @Expose
        private List<ApiButtonModel> buttons = null;
        @SerializedName("canvasElements")
        @Expose
        private List<String> canvasElements = null;
        /**
         * Input descriptors for this step, or null when the key is absent.
         */
        @SerializedName("inputs")
        @Expose
        private List<Input> inputs = null;

        public String getAction() {
            return action;
        }

        public List<ApiButtonModel> getButtons() {
            return buttons;
        }

        public List<String> getCanvasElements() {
            return canvasElements;
        }

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public boolean getDisplayHelpText() {
            return displayHelpText;
        }

        public String getEndpoint() {
            return endpoint;
        }

        public String getFooter() {
            return footer;
        }

        public String getHeader() {
            return header;
        }

        public List<Input> getInputs() {
            return inputs;
        }

        public String getMethod() {
            return method;
        }

        public String getStage() {
            return stage;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setButtons(List<ApiButtonModel> buttons) {
            this.buttons = buttons;
        }

        public void setCanvasElements(List<String> canvasElements) {
            this.canvasElements = canvasElements;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndpoint(String endpoint) {
            this.endpoint = endpoint;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public void setInputs(List<Input> inputs) {
            this.inputs = inputs;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

    }




}
