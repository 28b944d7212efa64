package app.binding;

public class BaseBindingHandler extends androidx.databinding.a_2 {

}
