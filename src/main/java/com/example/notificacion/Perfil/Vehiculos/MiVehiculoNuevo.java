package com.example.notificacion.Perfil.Vehiculos;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.example.notificacion.ModelosDB.Vehiculo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

// Alta de vehiculo: misma pantalla que MiVehiculoEdit, pero parte de un vehiculo vacio y lo inserta
public class MiVehiculoNuevo extends MiVehiculoEdit {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Vehiculo nuevo = new Vehiculo();
        nuevo.setid_cliente(getSharedPreferences("LoginUser", MODE_PRIVATE).getString("id", ""));
        nuevo.setIdtama("0");
        nuevo.setColor("#FFFFFF");
        getIntent().putExtra("auto", nuevo);
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("NUEVO VEHICULO");
    }

    //INSERTAR Vehiculo
    @Override
    public void GuardarVehiculoCliente(final String id, final String tamaño, final String marca, final String modelo, final String color) throws JSONException {
        String url = "https://" + ipserver + "/WebService/Constructor/Vehiculos/InsertarVehiculo.php";
        Map<String, String> params = new HashMap<String, String>();
        params.put("cliente", getVehiculo().getid_cliente());
        params.put("tama", tamaño);
        params.put("marca", marca);
        params.put("modelo", modelo);
        params.put("color", color);
        JSONObject jsono = new JSONObject(params);
        JsonObjectRequest js = new JsonObjectRequest(Request.Method.POST, url, jsono, new Response.Listener<JSONObject>() {
            public void onResponse(JSONObject response) {
                try {
                    switch (response.getString("estado")) {
                        case "1":
                            Toast.makeText(MiVehiculoNuevo.this, "VEHICULO GUARDADO CON EXITO", Toast.LENGTH_LONG).show();
                            finish();
                            break;
                        case "2":
                            Toast.makeText(MiVehiculoNuevo.this, "HUBO UN PROBLEMA", Toast.LENGTH_LONG).show();
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("TAG", "Error Volley: " + error.getMessage());
                Toast.makeText(MiVehiculoNuevo.this, "ERROR AL CONECTAR AL SERVIDOR", Toast.LENGTH_LONG).show();
            }
        });
        Volley.newRequestQueue(this).add(js);
    }
}
