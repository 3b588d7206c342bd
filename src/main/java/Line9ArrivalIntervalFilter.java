/*
 * Checks that each arrival of "id009" and "id009_2" follows that train's previous arrival by 400
 * ms, within a 60 ms tolerance. It reads INFO records containing " llega a la estacion " with two
 * parameters, and keeps the per-train prediction in simulation.lastArrivalTimes and the verdict in
 * simulation.sequenceOk.
 */
import java.util.logging.Filter;
import java.util.logging.Level;
import java.util.logging.LogRecord;

class Line9ArrivalIntervalFilter implements Filter {
    final MetroSimulation simulation;

    Line9ArrivalIntervalFilter(MetroSimulation simulation) {
        this.simulation = simulation;
    }


    @Override
    public boolean isLoggable(LogRecord record){

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id009")) {

                // If the prediction is 3400, an arrival at 3459 passes and one at 3460 fails.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[4] ) < 60L;

                // Each station gets the same 400 ms gap; no station is treated specially.
                simulation.lastArrivalTimes[4] = record.getMillis() + 400L;
                simulation.arrivalCount++;


            }

        }

        if (record.getLevel() == Level.INFO && record.getMessage().contains(" llega a la estacion ") 	&&
                record.getParameters() != null && record.getParameters().length==2) 				{


            if( record.getParameters()[0].equals("id009_2")) {

                // Slot 0 holds this train's prediction, and this branch leaves
                // simulation.arrivalCount unchanged.
                simulation.sequenceOk = simulation.sequenceOk &&
                        Math.abs(record.getMillis() - simulation.lastArrivalTimes[0] ) < 60L;

                simulation.lastArrivalTimes[0] = record.getMillis() + 400L;


            }

        }

        // Return always true
        return true;
    }
}
