Friend Loki
1 3 1
Unlock the pet Loki
